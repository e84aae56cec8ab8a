/*
 * Binds the coupon redemption dialog layout to nine typed fields: a use button, a success image, a
 * content group, a Lottie loading view, a text input field with its layout, a description, a title
 * and a plain view. inflate creates the view tree from the layout resource and passes it to bind.
 * bind resolves every child first and only then calls the private constructor. A layout lacking
 * any of the nine children produces an exception, never a partly filled instance.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentCouponRedemptionBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnUse;

  public final ImageView ivSuccessActivated;

  public final LinearLayout llContent;

  public final LottieAnimationView loadingView;

  public final TextInputEditText tieCoupon;

  public final TextInputLayout tilCoupon;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final View view;

  /**
   * Private; the only caller is bind, after every child has passed its null check.
   */
  private DialogFragmentCouponRedemptionBinding(ConstraintLayout rootView,
      AppCompatButton btnUse, ImageView ivSuccessActivated, LinearLayout llContent,
      LottieAnimationView loadingView, TextInputEditText tieCoupon, TextInputLayout tilCoupon,
      TextView tvDesc, TextView tvTitle, View view) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivSuccessActivated = ivSuccessActivated;
    this.llContent = llContent;
    this.loadingView = loadingView;
    this.tieCoupon = tieCoupon;
    this.tilCoupon = tilCoupon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached root with no parent layout params.
   */
  public static DialogFragmentCouponRedemptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentCouponRedemptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is always the layout's
    // own root, which bind needs in order to search its children.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_coupon_redemption, parent, false);
    // A null parent combined with a true flag throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The input field and its surrounding layout have separate ids and are looked up and required
   * separately, so a layout that has til_coupon but lacks tie_coupon stops at tie_coupon, the
   * fifth check. Before each lookup the id is recorded so that a break leaves it pointing at the
   * first absent child. A view of the wrong class under a known id fails its cast with
   * ClassCastException rather than breaking out.
   */
  public static DialogFragmentCouponRedemptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_use;
      AppCompatButton btnUse = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = ViewIds.iv_success_activated;
      ImageView ivSuccessActivated = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessActivated == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.tie_coupon;
      TextInputEditText tieCoupon = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tieCoupon == null) {
        break missingId;
      }

      id = ViewIds.til_coupon;
      TextInputLayout tilCoupon = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCoupon == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogFragmentCouponRedemptionBinding((ConstraintLayout) rootView, btnUse,
          ivSuccessActivated, llContent, loadingView, tieCoupon, tilCoupon, tvDesc, tvTitle, view);
    }
    // Only a break reaches this line, so id is the first child not found; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is reported through Logger5.report before the exception below.
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // Callers receive an exception, not null, for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
