/*
 * Wraps the view_shimmer_price_premium_single layout; its LinearLayout root is the only view it
 * exposes. inflate builds the tree, attaches it when requested, and passes it to bind, which
 * null-checks and casts it.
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

public final class ViewShimmerPricePremiumSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewShimmerPricePremiumSingleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewShimmerPricePremiumSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerPricePremiumSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent serves only for layout params; the addView below does the
    // attaching.
    View root = inflater.inflate(ResourceIds2.view_shimmer_price_premium_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerPricePremiumSingleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.reportNull("rootView");
      return null;
    }

    // No children are looked up; the cast requires a LinearLayout root.
    return new ViewShimmerPricePremiumSingleBinding((LinearLayout) rootView);
  }
}
