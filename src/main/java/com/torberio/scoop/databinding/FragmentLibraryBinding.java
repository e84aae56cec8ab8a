/*
 * Holds the views of the library layout: a ConstraintLayout root with an app bar, a tab strip, a
 * toolbar, a ViewPager2 and an included login-required section wrapped in its own binding. inflate
 * creates the view tree and passes its root to bind. bind checks the five children in declaration
 * order and builds the holder only when all are present. A missing child aborts with a
 * NullPointerException naming the first id not found, so no partly filled holder is returned.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torberio.scoop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPagerCollection;

  /**
   * Binding for the included layout, giving typed access to the views inside it rather than the
   * bare include root.
   */
  @NonNull
  public final LayoutRequiredLoginBinding viewRequiredLogin;

  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPagerCollection,
      @NonNull LayoutRequiredLoginBinding viewRequiredLogin) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPagerCollection = viewPagerCollection;
    this.viewRequiredLogin = viewRequiredLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so root is the layout's own top view. Attaching afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerCollection;
      ViewPager2 viewPagerCollection = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCollection == null) {
        break missingId;
      }

      id = R.id.viewRequiredLogin;
      View viewRequiredLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewRequiredLogin == null) {
        break missingId;
      }
      // Bound last, so a view missing inside this include is reported only after the four direct
      // children have all been found.
      LayoutRequiredLoginBinding binding_viewRequiredLogin = LayoutRequiredLoginBinding.bind(viewRequiredLogin);

      return new FragmentLibraryBinding((ConstraintLayout) rootView, appBar, tabLayout, toolbar,
          viewPagerCollection, binding_viewRequiredLogin);
    }
    // getResourceName turns the int id into its package:type/entry form for the message. For
    // example, a missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
