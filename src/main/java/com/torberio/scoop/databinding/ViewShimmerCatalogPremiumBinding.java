/*
 * Wraps the view_shimmer_catalog_premium layout, keeping only its LinearLayout root. bind performs
 * no child lookups and just casts the root. Both inflate overloads end in bind.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShimmerCatalogPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewShimmerCatalogPremiumBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerCatalogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerCatalogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds2.view_shimmer_catalog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerCatalogPremiumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.report("rootView");
      return null;
    }

    // Any LinearLayout binds here, since no children are required. A root of another type throws
    // ClassCastException.
    return new ViewShimmerCatalogPremiumBinding((LinearLayout) rootView);
  }
}
