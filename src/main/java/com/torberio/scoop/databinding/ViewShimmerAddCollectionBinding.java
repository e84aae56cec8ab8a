/*
 * Wraps the view_shimmer_add_collection layout, whose LinearLayout root is the only reference
 * kept. bind does no child lookups and just casts the root. Both inflate overloads end in bind.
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

public final class ViewShimmerAddCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewShimmerAddCollectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerAddCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but never attached by the
    // inflater; the add to parent happens only when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.view_shimmer_add_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerAddCollectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.report("rootView");
      return null;
    }

    // No children are looked up, so any view that is a LinearLayout binds. Any other type throws
    // ClassCastException here.
    return new ViewShimmerAddCollectionBinding((LinearLayout) rootView);
  }
}
