/*
 * Wraps the view_shimmer_premium_package layout and exposes only its LinearLayout root. inflate
 * creates the tree, attaches it to a parent on request, and calls bind, which rejects a null root
 * and otherwise casts it.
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

public final class ViewShimmerPremiumPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewShimmerPremiumPackageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerPremiumPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerPremiumPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.view_shimmer_premium_package, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerPremiumPackageBinding bind(@NonNull View rootView) {
    // A null root is passed to Logger5.reportNull under the name rootView, and bind returns null.
    if (rootView == null) {
      Logger5.reportNull("rootView");
      return null;
    }

    return new ViewShimmerPremiumPackageBinding((LinearLayout) rootView);
  }
}
