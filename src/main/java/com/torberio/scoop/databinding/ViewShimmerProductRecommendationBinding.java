/*
 * Wraps the root HorizontalScrollView of the view_shimmer_product_recommendation layout so callers
 * can inflate or bind it and reach it through getRoot. Both inflate overloads pass their result to
 * bind, which casts the root and holds no child references.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShimmerProductRecommendationBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  private ViewShimmerProductRecommendationBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerProductRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerProductRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the view
    // detached; the explicit addView then attaches it only when asked.
    View root = inflater.inflate(ResourceIds2.view_shimmer_product_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerProductRecommendationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.report("rootView");
      return null;
    }

    return new ViewShimmerProductRecommendationBinding((HorizontalScrollView) rootView);
  }
}
