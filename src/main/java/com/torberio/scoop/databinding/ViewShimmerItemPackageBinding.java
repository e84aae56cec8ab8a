/*
 * Wraps the view_shimmer_item_package layout; its LinearLayout root is the only view this binding
 * exposes. inflate builds the tree, attaches it when asked, and passes it to bind, which checks
 * for null and casts.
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

public final class ViewShimmerItemPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewShimmerItemPackageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIds2.view_shimmer_item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerItemPackageBinding bind(@NonNull View rootView) {
    // A null root is passed to Logger5.reportNull, and null is returned in place of a binding.
    if (rootView == null) {
      Logger5.reportNull("rootView");
      return null;
    }

    // No child lookups are done; the cast fails for a root that is not a LinearLayout.
    return new ViewShimmerItemPackageBinding((LinearLayout) rootView);
  }
}
