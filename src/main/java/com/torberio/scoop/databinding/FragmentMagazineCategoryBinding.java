/*
 * Holds the views of the magazine category layout, a NestedScrollView root wrapping one
 * RecyclerView. Both inflate overloads end in bind, which finds the list and returns the holder,
 * or throws naming its id when absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;

public final class FragmentMagazineCategoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvCategoryMagazine;

  private FragmentMagazineCategoryBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvCategoryMagazine) {
    this.rootView = rootView;
    this.rvCategoryMagazine = rvCategoryMagazine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView type directly, so callers need no cast to use scroll-view
    // methods.
    return rootView;
  }

  @NonNull
  public static FragmentMagazineCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagazineCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root. The manual
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_magazine_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagazineCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one view is checked, so a failure here always names rvCategoryMagazine.
    missingId: {
      id = R.id.rvCategoryMagazine;
      RecyclerView rvCategoryMagazine = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryMagazine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentMagazineCategoryBinding((NestedScrollView) rootView, rvCategoryMagazine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
