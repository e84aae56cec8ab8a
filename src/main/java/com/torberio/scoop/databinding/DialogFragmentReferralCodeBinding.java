/*
 * Binds the referral code dialog layout, a ConstraintLayout root, to seven typed children: a
 * button, a close image, a Lottie animation view, a Material text input and its layout, a title
 * TextView and a plain view. The inflate overloads create the tree and pass it to bind. bind finds
 * each child by id and builds the binding, or throws naming the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ResourceIds2;
import unnamed.Logger5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentReferralCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUse;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up by ViewIds.loadingView, so the layout must use that exact id for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * tieCode and tilCode are two independent lookups; bind does not check that the edit text sits
   * inside the input layout.
   */
  @NonNull
  public final TextInputEditText tieCode;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private DialogFragmentReferralCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUse, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView loadingView, @NonNull TextInputEditText tieCode,
      @NonNull TextInputLayout tilCode, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.tieCode = tieCode;
    this.tilCode = tilCode;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the new root, which bind needs. Here
    // parent only supplies layout params.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_referral_code, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentReferralCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Seven lookups in field order, and only the first missing id is logged. Callers then get
    // the exception.
    missingId: {
      id = ViewIds.btn_use;
      AppCompatButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      // Assignment casts the lookup result, so a view with this id that is not a
      // LottieAnimationView throws ClassCastException.
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.tie_code;
      TextInputEditText tieCode = ViewBindings.findChildViewById(rootView, id);
      if (tieCode == null) {
        break missingId;
      }

      id = ViewIds.til_code;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogFragmentReferralCodeBinding((ConstraintLayout) rootView, btnUse, ivClose,
          loadingView, tieCode, tilCode, tvTitle, view);
    }
    // Example: with btn_use and iv_close present but no loadingView id in the tree, id is
    // ViewIds.loadingView when the block is left, and its resource name goes into both the log
    // call and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
