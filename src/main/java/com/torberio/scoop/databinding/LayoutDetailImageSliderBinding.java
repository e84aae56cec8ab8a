package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ResourceIds2;

/**
 * A view binding class for the "layout_detail_image_slider.xml" layout file.
 *
 * This binding class simplifies access to the "lottieAnimationView" and
 * "tvLabelSwipeToClose" views within the layout.
 */
public final class LayoutDetailImageSliderBinding implements ViewBinding {
  //region variable

  /**
   * The root view of the layout, represented as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView representing the "tvLabelSwipeToClose" element in the layout.
   */
  @NonNull
  public final TextView tvLabelSwipeToClose;

  /**
   * A LottieAnimationView element in the layout.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  //endregion

  //region init

  /**
   * Private constructor to initialize the LayoutDetailImageSliderBinding instance.
   *
   * Binds the root view and its sub-elements, such as "lottieAnimationView" and
   * "tvLabelSwipeToClose."
   */
  private LayoutDetailImageSliderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LottieAnimationView lottieAnimationView,
      @NonNull final TextView tvLabelSwipeToClose) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.tvLabelSwipeToClose = tvLabelSwipeToClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the LayoutDetailImageSliderBinding instance without attaching it to any parent.
   *
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @return A LayoutDetailImageSliderBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutDetailImageSliderBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until a caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the LayoutDetailImageSliderBinding instance and optionally attaches it to a parent.
   *
   * @param inflater     The LayoutInflater object to use for inflating the layout.
   * @param parent       An optional parent ViewGroup to attach to.
   * @param attachToParent A boolean indicating whether to attach the inflated layout to the parent.
   * @return A LayoutDetailImageSliderBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutDetailImageSliderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below, so a null parent with
    // attachToParent true fails at addView.
    final View root = inflater.inflate(ResourceIds2.layout_detail_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailImageSliderBinding bind(@NonNull final View rootView) {
    int id;
    // Each step sets id before its null check. A break leaves the block with that id intact, so
    // the error below names the view that was missing.
    missingId: {
      id = ViewIds.lottieAnimationView;
      final LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ViewIds.tvLabelSwipeToClose;
      final TextView tvLabelSwipeToClose = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSwipeToClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. The constructor
      // takes the animation before the label, which is the reverse of the field order.
      return new LayoutDetailImageSliderBinding((ConstraintLayout) rootView, lottieAnimationView, tvLabelSwipeToClose);
    }
    // getResourceName gives the full package:type/entry name, which makes the missing view easy to
    // find in the layout.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  //endregion
}
