package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import androidx.viewbinding.ViewBinding;
import unnamed.ResourceIds2;

/**
 * This class represents the view binding for "layout_footer_paging_discover.xml" file,
 * whose root is a shimmer view used as a paging footer.
 */
public final class LayoutFooterPagingDiscoverBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ShimmerView rootView;

  /**
   * The shimmer view used as a footer list.
   */
  @NonNull
  public final ShimmerView shimmerView;

  //region init
  /**
   * Private constructor to initialize the LayoutFooterPagingDiscoverBinding instance.
   *
   * This constructor is called internally by the static "bind" method.
   *
   * @param rootView   The root view of the layout.
   * @param shimmerView The shimmer view used as a footer list.
   */
  private LayoutFooterPagingDiscoverBinding(@NonNull final ShimmerView rootView,
      @NonNull final ShimmerView shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerView getRoot() {
    return rootView;
  }

  /**
   * Inflates the LayoutFooterPagingDiscoverBinding instance
   * without attaching it to a parent.
   *
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @return A LayoutFooterPagingDiscoverBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutFooterPagingDiscoverBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the LayoutFooterPagingDiscoverBinding instance
   * and optionally attaches it to a parent.
   *
   * @param inflater       The LayoutInflater object to use for inflating the layout.
   * @param parent         An optional parent ViewGroup to attach to.
   * @param attachToParent A boolean indicating whether to attach the inflated layout to the parent.
   * @return A LayoutFooterPagingDiscoverBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutFooterPagingDiscoverBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below and needs a
    // non-null parent.
    final View root = inflater.inflate(ResourceIds2.layout_footer_paging_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterPagingDiscoverBinding bind(@NonNull final View rootView) {
    // The NonNull annotation is not checked at run time. Without this guard, a null root would
    // pass both casts and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and shimmerView are the same object. There are no child lookups, so this bind fails
    // only on a null root or a root that is not a ShimmerView.
    return new LayoutFooterPagingDiscoverBinding((ShimmerView) rootView,
        (ShimmerView) rootView);
  }
  //endregion
}
