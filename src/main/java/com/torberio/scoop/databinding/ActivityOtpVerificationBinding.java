/*
 * Wraps the views of the ResourceIds2.activity_otp_verification layout in one object whose public
 * final fields give typed access to fifteen child views, plus the root ConstraintLayout through
 * getRoot. Control runs one way. Either inflate overload builds the view tree, optionally adds it
 * to a parent, and hands the root to bind. bind looks each child up by id in a fixed order and
 * calls the private constructor only once all are found. A missing id ends the chain in bind,
 * which passes a message to Logger5.report and throws, so no partly filled binding ever exists.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.R;
import com.poovam.pinedittextfield.SquarePinField;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOtp;

  @NonNull
  public final LinearLayout llResendCode;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * SquarePinField comes from the com.poovam pinedittextfield library; like every field here it is
   * assigned once in the constructor and never changes.
   */
  @NonNull
  public final SquarePinField pinFieldOtp;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvCodeWillSend;

  @NonNull
  public final TextView tvCounting;

  @NonNull
  public final TextView tvEnterVerificationCode;

  @NonNull
  public final TextView tvNotRetrieveVerification;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvResending;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  private ActivityOtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivOtp, @NonNull LinearLayout llResendCode,
      @NonNull LottieAnimationView loadingView, @NonNull SquarePinField pinFieldOtp,
      @NonNull TextView textView9, @NonNull TextView tvCodeWillSend, @NonNull TextView tvCounting,
      @NonNull TextView tvEnterVerificationCode, @NonNull TextView tvNotRetrieveVerification,
      @NonNull TextView tvNotes, @NonNull TextView tvResending, @NonNull TextView errorTxt,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTxt) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOtp = ivOtp;
    this.llResendCode = llResendCode;
    this.loadingView = loadingView;
    this.pinFieldOtp = pinFieldOtp;
    this.textView9 = textView9;
    this.tvCodeWillSend = tvCodeWillSend;
    this.tvCounting = tvCounting;
    this.tvEnterVerificationCode = tvEnterVerificationCode;
    this.tvNotRetrieveVerification = tvNotRetrieveVerification;
    this.tvNotes = tvNotes;
    this.tvResending = tvResending;
    this.errorTxt = errorTxt;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params resolved against a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root element from it,
    // but attachToRoot is false, so the inflater never adds the view itself. Adding it by hand
    // below keeps root as the layout's own root; with attachToRoot true the inflater would return
    // the parent instead.
    View root = inflater.inflate(ResourceIds2.activity_otp_verification, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this line throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    // If bind fails after addView, the inflated view stays attached to the parent while bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared failure code after it;
    // the success path leaves only through the return at the block's end.
    missingId: {
      id = ViewIds.iv_back;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, so an id placed on the root element would not match.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_otp;
      ImageView ivOtp = ViewBindings.findChildViewById(rootView, id);
      if (ivOtp == null) {
        break missingId;
      }

      id = ViewIds.ll_resend_code;
      LinearLayout llResendCode = ViewBindings.findChildViewById(rootView, id);
      if (llResendCode == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.pin_field_otp;
      SquarePinField pinFieldOtp = ViewBindings.findChildViewById(rootView, id);
      if (pinFieldOtp == null) {
        break missingId;
      }

      id = ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.tv_code_will_send;
      TextView tvCodeWillSend = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeWillSend == null) {
        break missingId;
      }

      id = ViewIds.tv_counting;
      TextView tvCounting = ViewBindings.findChildViewById(rootView, id);
      if (tvCounting == null) {
        break missingId;
      }

      id = ViewIds.tv_enter_verification_code;
      TextView tvEnterVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterVerificationCode == null) {
        break missingId;
      }

      id = ViewIds.tv_not_retrieve_verification;
      TextView tvNotRetrieveVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRetrieveVerification == null) {
        break missingId;
      }

      id = ViewIds.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = ViewIds.tv_resending;
      TextView tvResending = ViewBindings.findChildViewById(rootView, id);
      if (tvResending == null) {
        break missingId;
      }

      // These last three ids come from R.id while the earlier ones come from ViewIds;
      // findChildViewById treats both as plain int ids.
      id = R.id.errorTxt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTxt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than on the missing-view path.
      return new ActivityOtpVerificationBinding((ConstraintLayout) rootView, ivBack, ivOtp,
          llResendCode, loadingView, pinFieldOtp, textView9, tvCodeWillSend, tvCounting,
          tvEnterVerificationCode, tvNotRetrieveVerification, tvNotes, tvResending, errorTxt,
          progressBar, progressTxt);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its resource name. For example, if tv_counting is absent, the message names that entry
    // rather than a bare integer. Lookups stop at the first gap, so only one missing view is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reaches Logger5.report before the throw, so this call happens even if a caller
    // later catches the exception.
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // Failure throws rather than returning null, so no caller of bind or inflate receives null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
