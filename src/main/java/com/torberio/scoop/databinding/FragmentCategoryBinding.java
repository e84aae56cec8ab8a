/*
 * Binds the category fragment's layout: a CoordinatorLayout root holding a TabLayout, a TextView
 * and a ViewPager2. inflate creates the tree and passes it to bind. bind finds the three children
 * by id and returns a binding only if all of them exist; otherwise it throws, naming the first one
 * that is absent. The tabs and the pager are only exposed here, and nothing in this class connects
 * them.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torberio.scoop.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding for the {@code fragment_category.xml} layout file.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ViewPager2 viewPagerCategory;

  /**
   * Private, so bind is the only path to an instance.
   */
  private FragmentCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView textView1,
      @NonNull ViewPager2 viewPagerCategory) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.textView1 = textView1;
    this.viewPagerCategory = viewPagerCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but attaching waits for the addView below.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The three lookups go tabLayout, textView1, viewPagerCategory. A layout missing only the
    // pager passes the first two checks and breaks with id set to R.id.viewPagerCategory.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.viewPagerCategory;
      ViewPager2 viewPagerCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCategory == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new FragmentCategoryBinding((CoordinatorLayout) rootView, tabLayout, textView1,
          viewPagerCategory);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
