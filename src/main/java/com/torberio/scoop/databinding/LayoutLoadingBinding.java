package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ResourceIds2;

/**
 * A view binding class for the "layout_loading.xml" layout file.
 * This file defines the UI of a loading animation using Lottie.
 *
 * This binding class simplifies access to the "loadingView" LottieAnimationView within the layout.
 */
public final class LayoutLoadingBinding implements ViewBinding {

  //region variables
  /**
   * The root view of the layout, represented as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView representing the loading animation element in the layout.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  //endregion

  //region init
  /**
   * Private constructor to initialize the LayoutLoadingBinding instance.
   * Binds the root view and its sub-elements, such as the LottieAnimationView.
   */
  private LayoutLoadingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the LayoutLoadingBinding instance without attaching it to any parent.
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @return A LayoutLoadingBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the LayoutLoadingBinding instance and optionally attaches it to a parent.
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @param parent An optional parent ViewGroup to attach to.
   * @param attachToParent A boolean indicating whether to attach the inflated layout to the parent.
   * @return A LayoutLoadingBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the root's layout params. The view is added below, so attachToParent
    // true needs a non-null parent.
    final View root = inflater.inflate(ResourceIds2.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull final View rootView) {
    int id;
    // loadingView is the only required child. If it is missing, the break skips the return and
    // falls through to the throw.
    missingId: {
      id = ViewIds.loadingView;
      final LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutLoadingBinding((ConstraintLayout) rootView, loadingView);
    }
    // id holds the loadingView ID here, because that is the only lookup that can break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  //endregion
}
