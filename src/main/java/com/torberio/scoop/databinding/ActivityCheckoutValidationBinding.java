/*
 * Builds the checkout-validation screen from ResourceIds2.activity_checkout_validation and holds
 * typed references to its ten child views. inflate inflates the layout, may add it to a parent,
 * and passes the root to bind. bind finds and casts each child in a fixed order, then builds the
 * instance through the private constructor. Its children resemble those of the success screen, but
 * the two button types are swapped and a Lottie loading view is added. A missing id ends bind in a
 * NullPointerException naming it.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ActivityCheckoutValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatButton here, so the view under ViewIds.btnBackToHome in this layout must be
   * that class, or the cast in bind throws.
   */
  @NonNull
  public final AppCompatButton btnBackToHome;

  /**
   * A plain Button, so any Button subclass under ViewIds.btnRetryValidation passes the cast.
   */
  @NonNull
  public final Button btnRetryValidation;

  @NonNull
  public final ImageView ivIllustration;

  /**
   * A Lottie animation view found under ViewIds.loadingView.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabelTransactionDate;

  @NonNull
  public final TextView tvLabelTransactionNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueTransactionDate;

  @NonNull
  public final TextView tvValueTransactionNumber;

  private ActivityCheckoutValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBackToHome, @NonNull Button btnRetryValidation,
      @NonNull ImageView ivIllustration, @NonNull LottieAnimationView loadingView,
      @NonNull TextView tvDesc, @NonNull TextView tvLabelTransactionDate,
      @NonNull TextView tvLabelTransactionNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvValueTransactionDate, @NonNull TextView tvValueTransactionNumber) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.btnRetryValidation = btnRetryValidation;
    this.ivIllustration = ivIllustration;
    this.loadingView = loadingView;
    this.tvDesc = tvDesc;
    this.tvLabelTransactionDate = tvLabelTransactionDate;
    this.tvLabelTransactionNumber = tvLabelTransactionNumber;
    this.tvTitle = tvTitle;
    this.tvValueTransactionDate = tvValueTransactionDate;
    this.tvValueTransactionNumber = tvValueTransactionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflater does not turn the root's layout_*
    // attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back, not the parent; when attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(ResourceIds2.activity_checkout_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutValidationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every break carries the current id out of this block to the error path. Example: if
    // btnBackToHome and btnRetryValidation are found but ivIllustration is absent, id is
    // ViewIds.ivIllustration and no later lookup runs.
    missingId: {
      id = ViewIds.btnBackToHome;
      AppCompatButton btnBackToHome = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = ViewIds.btnRetryValidation;
      Button btnRetryValidation = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRetryValidation == null) {
        break missingId;
      }

      id = ViewIds.ivIllustration;
      ImageView ivIllustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      // If the view under this id is not a LottieAnimationView, the cast throws
      // ClassCastException, apart from the null check below.
      LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_label_transaction_date;
      TextView tvLabelTransactionDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTransactionDate == null) {
        break missingId;
      }

      id = ViewIds.tv_label_transaction_number;
      TextView tvLabelTransactionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTransactionNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_value_transaction_date;
      TextView tvValueTransactionDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueTransactionDate == null) {
        break missingId;
      }

      id = ViewIds.tv_value_transaction_number;
      TextView tvValueTransactionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueTransactionNumber == null) {
        break missingId;
      }

      // Reached only when all ten views are non-null. The argument order must match the
      // constructor's order, because same-typed TextView arguments could be swapped without a
      // compile error.
      return new ActivityCheckoutValidationBinding((ConstraintLayout) rootView, btnBackToHome,
          btnRetryValidation, ivIllustration, loadingView, tvDesc, tvLabelTransactionDate,
          tvLabelTransactionNumber, tvTitle, tvValueTransactionDate, tvValueTransactionNumber);
    }
    // Turns the failing id into its resource name, so the message names the missing view and not a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.fail("Missing required view with ID: ".concat(missingId));
    // Thrown with the same text given to Logger5.fail, in case that call returns, so callers get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
