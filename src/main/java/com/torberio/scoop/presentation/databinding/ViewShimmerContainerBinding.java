/*
 * Wraps the shimmer container layout, whose inflated root is itself a ShimmerFrameLayout from the
 * shimmer library. bind does no child lookups: after a null check it casts the root once for each
 * field, so getRoot() and shimmerFrameLayout are the same object.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.presentation.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewShimmerContainerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * This is the same object that getRoot() returns, so settings applied through either reference
   * affect the one view.
   */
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
    // The parent only shapes layout params. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_shimmer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerContainerBinding bind(@NonNull View rootView) {
    // The casts below accept null, so this check is what rejects a null root, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
    ShimmerFrameLayout rootView2 = (ShimmerFrameLayout) rootView;
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

    return new ViewShimmerContainerBinding(rootView2, shimmerFrameLayout);
  }
}
