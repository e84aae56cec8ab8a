/*
 * Gives typed access to the dialog_payment_status layout: a CardView root holding a Lottie
 * animation view, a pending button, a close icon and two status TextViews. Either inflate overload
 * builds the tree and passes its root to bind. bind resolves the five children in alphabetical
 * field order and returns a binding only when every one is present; otherwise it throws with the
 * first missing name.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.R;

public final class DialogPaymentStatusBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animateView;

  @NonNull
  public final AppCompatButton btnPending;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescPaymentStatus;

  @NonNull
  public final TextView tvPaymentStatus;

  /**
   * Private; only bind constructs an instance, after checking all five views.
   */
  private DialogPaymentStatusBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animateView, @NonNull AppCompatButton btnPending,
      @NonNull ImageView ivClose, @NonNull TextView tvDescPaymentStatus,
      @NonNull TextView tvPaymentStatus) {
    this.rootView = rootView;
    this.animateView = animateView;
    this.btnPending = btnPending;
    this.ivClose = ivClose;
    this.tvDescPaymentStatus = tvDescPaymentStatus;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the value passed to bind is always the CardView root, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.dialog_payment_status, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "animateView";
      // IDs in this layout are the field names themselves, so an error message names the XML ID
      // directly.
      LottieAnimationView animateView = rootView.findViewById(R.id.animateView);
      if (animateView == null) {
        break missingId;
      }

      missingId = "btnPending";
      // A view under btnPending that is not an AppCompatButton throws ClassCastException here
      // rather than reaching the null check.
      AppCompatButton btnPending = rootView.findViewById(R.id.btnPending);
      if (btnPending == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvDescPaymentStatus";
      TextView tvDescPaymentStatus = rootView.findViewById(R.id.tvDescPaymentStatus);
      if (tvDescPaymentStatus == null) {
        break missingId;
      }

      missingId = "tvPaymentStatus";
      TextView tvPaymentStatus = rootView.findViewById(R.id.tvPaymentStatus);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      return new DialogPaymentStatusBinding((CardView) rootView, animateView, btnPending, ivClose,
          tvDescPaymentStatus, tvPaymentStatus);
    }
    // Reached only by a break. For example, a layout with no ivClose reports "Missing required
    // view with ID: ivClose" and skips the two TextView lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
