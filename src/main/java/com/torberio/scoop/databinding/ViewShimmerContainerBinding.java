/*
 * Gives typed access to the view_shimmer_container layout, whose root is a ShimmerFrameLayout.
 * Both inflate overloads end in bind, which casts the root and stores that one object twice: as
 * the private root behind getRoot and as the public shimmerFrameLayout field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.NullChecks;
import unnamed.ResourceIds2;

public final class ViewShimmerContainerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private ViewShimmerContainerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params but still
    // returns the root itself, which is what bind needs. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(ResourceIds2.view_shimmer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      NullChecks.throwNullPointer("rootView");
      return null;
    }

    // A root of any other type throws ClassCastException here.
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

    return new ViewShimmerContainerBinding((ShimmerFrameLayout) rootView, shimmerFrameLayout);
  }
}
