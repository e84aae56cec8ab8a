/*
 * Builds the checkout screen from the layout resource ResourceIds2.activity_checkout and hands
 * back typed references to its 29 child views. Both inflate overloads inflate the layout, may add
 * it to a parent, and then pass the root to bind. bind finds each child by id, casts it to its
 * widget type, and hands them all to the private constructor in one fixed order. The result only
 * holds final references, and getRoot returns the layout root. If any child is missing, bind ends
 * in a NullPointerException that names the missing id, so no instance is ever built with a null
 * field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Can only be a ConstraintLayout because bind casts the view it is given to that type, so a
   * layout with any other root type fails that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ConstraintLayout clReferralCode;

  @NonNull
  public final ComposeView composeProductLabels;

  /**
   * Typed LinearLayout because bind casts the view found under ViewIds.constraintLayout to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  /**
   * The three divider fields are plain View with no cast in bind, so any widget carrying those ids
   * satisfies them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivItem;

  /**
   * A Lottie animation view, the only field of that type in this binding.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView tvCancelReferralCode;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvLabelDiscount;

  @NonNull
  public final TextView tvLabelPrice;

  @NonNull
  public final TextView tvLabelTotal;

  @NonNull
  public final TextView tvPercentageDiscount;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvPrimaryTitle;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvSecondaryTitle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitlePage;

  @NonNull
  public final TextView tvUseReferralCode;

  @NonNull
  public final TextView tvValueDiscount;

  @NonNull
  public final TextView tvValuePrice;

  @NonNull
  public final TextView tvValueTotal;

  /**
   * Private, so bind is the only way to get an instance; it stores each reference as given and
   * never checks it again.
   */
  private ActivityCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBuy,
      @NonNull ConstraintLayout clReferralCode, @NonNull ComposeView composeProductLabels,
      @NonNull LinearLayout constraintLayout, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull ImageView ivItem, @NonNull LottieAnimationView loadingView,
      @NonNull TextView tvCancelReferralCode, @NonNull TextView tvDetail,
      @NonNull TextView tvExpiredDate, @NonNull TextView tvItemPrice,
      @NonNull TextView tvLabelDiscount, @NonNull TextView tvLabelPrice,
      @NonNull TextView tvLabelTotal, @NonNull TextView tvPercentageDiscount,
      @NonNull TextView tvPriceDiscount, @NonNull TextView tvPrimaryTitle,
      @NonNull TextView tvReferralCode, @NonNull TextView tvSecondaryTitle,
      @NonNull TextView tvSummary, @NonNull TextView tvTitlePage, @NonNull TextView tvUseReferralCode,
      @NonNull TextView tvValueDiscount, @NonNull TextView tvValuePrice,
      @NonNull TextView tvValueTotal) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clReferralCode = clReferralCode;
    this.composeProductLabels = composeProductLabels;
    this.constraintLayout = constraintLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivItem = ivItem;
    this.loadingView = loadingView;
    this.tvCancelReferralCode = tvCancelReferralCode;
    this.tvDetail = tvDetail;
    this.tvExpiredDate = tvExpiredDate;
    this.tvItemPrice = tvItemPrice;
    this.tvLabelDiscount = tvLabelDiscount;
    this.tvLabelPrice = tvLabelPrice;
    this.tvLabelTotal = tvLabelTotal;
    this.tvPercentageDiscount = tvPercentageDiscount;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPrimaryTitle = tvPrimaryTitle;
    this.tvReferralCode = tvReferralCode;
    this.tvSecondaryTitle = tvSecondaryTitle;
    this.tvSummary = tvSummary;
    this.tvTitlePage = tvTitlePage;
    this.tvUseReferralCode = tvUseReferralCode;
    this.tvValueDiscount = tvValueDiscount;
    this.tvValuePrice = tvValuePrice;
    this.tvValueTotal = tvValueTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which is the object a caller passes on where
    // the whole screen is needed.
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes are not turned
    // into LayoutParams by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if any, only supplies LayoutParams, and the
    // inflater returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(ResourceIds2.activity_checkout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a ConstraintLayout holding every required id,
   * since all 29 lookups must succeed.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves this block with id still holding the id that failed. Example: btnBuy is
    // found but cl_referral_code is not, so id equals ViewIds.cl_referral_code when the error
    // message is built.
    missingId: {
      id = ViewIds.btnBuy;
      // findChildViewById searches rootView's descendants. If a view of another type carries the
      // id, the cast throws ClassCastException, which is not caught here.
      MaterialButton btnBuy = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = ViewIds.cl_referral_code;
      ConstraintLayout clReferralCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReferralCode == null) {
        break missingId;
      }

      id = ViewIds.composeProductLabels;
      ComposeView composeProductLabels = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeProductLabels == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      LinearLayout constraintLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      // No cast here, so only a missing view, never a wrong widget type, can stop the run at a
      // divider.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_item;
      ImageView ivItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      // Cast to the Lottie view type, so a plain view under ViewIds.loadingView fails with
      // ClassCastException.
      LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_referral_code;
      TextView tvCancelReferralCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReferralCode == null) {
        break missingId;
      }

      id = ViewIds.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_expired_date;
      TextView tvExpiredDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = ViewIds.tv_item_price;
      TextView tvItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_label_discount;
      TextView tvLabelDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_label_price;
      TextView tvLabelPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_label_total;
      TextView tvLabelTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_percentage_discount;
      TextView tvPercentageDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_price_discount;
      TextView tvPriceDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_primary_title;
      TextView tvPrimaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_referral_code;
      TextView tvReferralCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = ViewIds.tv_secondary_title;
      TextView tvSecondaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_summary;
      TextView tvSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      id = ViewIds.tv_use_referral_code;
      TextView tvUseReferralCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseReferralCode == null) {
        break missingId;
      }

      id = ViewIds.tv_value_discount;
      TextView tvValueDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_value_price;
      TextView tvValuePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValuePrice == null) {
        break missingId;
      }

      id = ViewIds.tv_value_total;
      TextView tvValueTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotal == null) {
        break missingId;
      }

      // Reached only after all 29 lookups gave non-null views. The argument order must match the
      // constructor's parameter order, because many of the parameters share the TextView type and
      // a swap would still compile.
      return new ActivityCheckoutBinding((ConstraintLayout) rootView, btnBuy, clReferralCode,
          composeProductLabels, constraintLayout, divider1, divider2, divider3, ivArrow, ivBack,
          ivItem, loadingView, tvCancelReferralCode, tvDetail, tvExpiredDate, tvItemPrice,
          tvLabelDiscount, tvLabelPrice, tvLabelTotal, tvPercentageDiscount, tvPriceDiscount,
          tvPrimaryTitle, tvReferralCode, tvSecondaryTitle, tvSummary, tvTitlePage,
          tvUseReferralCode, tvValueDiscount, tvValuePrice, tvValueTotal);
    }
    // getResources().getResourceName turns the numeric id into its readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message given to Logger5.fail is the same text later carried by the exception.
    Logger5.fail("Missing required view with ID: ".concat(missingId));
    // If control comes back from Logger5.fail, the same message is thrown as a
    // NullPointerException, so callers never receive a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
