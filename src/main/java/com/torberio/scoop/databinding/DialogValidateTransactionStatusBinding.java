/*
 * Provides typed references into a dialog whose root is a MaterialCardView: a Lottie animation, an
 * action button, a close image button and two status texts. inflate creates the tree, and bind
 * looks up the five children in a fixed order. The binding is built only when all five are
 * present; otherwise bind reports and throws for the first absent id.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class DialogValidateTransactionStatusBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, so getRoot returns the card itself and the cast in bind fails
   * for any other root type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView animateView;

  @NonNull
  public final Button btnAction;

  /**
   * ivClose is an ImageButton here, unlike the ImageView close control in the request content
   * binding.
   */
  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final TextView tvDescPaymentStatus;

  @NonNull
  public final TextView tvPaymentStatus;

  private DialogValidateTransactionStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView animateView, @NonNull Button btnAction,
      @NonNull ImageButton ivClose, @NonNull TextView tvDescPaymentStatus,
      @NonNull TextView tvPaymentStatus) {
    this.rootView = rootView;
    this.animateView = animateView;
    this.btnAction = btnAction;
    this.ivClose = ivClose;
    this.tvDescPaymentStatus = tvDescPaymentStatus;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidateTransactionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidateTransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent triggers addView below and therefore
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.dialog_validate_transaction_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when a required view is absent.
    return bind(root);
  }

  @NonNull
  public static DialogValidateTransactionStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // These ids use camelCase names such as animateView, and they must match the layout's ids
      // exactly for the lookups to succeed.
      id = ViewIds.animateView;
      LottieAnimationView animateView = ViewBindings.findChildViewById(rootView, id);
      if (animateView == null) {
        break missingId;
      }

      id = ViewIds.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tvDescPaymentStatus;
      TextView tvDescPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPaymentStatus == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      return new DialogValidateTransactionStatusBinding((MaterialCardView) rootView, animateView,
          btnAction, ivClose, tvDescPaymentStatus, tvPaymentStatus);
    }
    // If animateView and btnAction are found but ivClose is absent, id is ViewIds.ivClose, and its
    // resource name goes into both the report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
};
