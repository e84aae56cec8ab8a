/*
 * Gives typed access to the views of the dialog_input_cvv layout: a pay button, an EditText for
 * the CVV, a close icon and five text views for card details and their titles. Either inflate
 * overload builds the tree and hands its root to bind. bind resolves every child by ID in
 * alphabetical field order and returns a binding only when all eight exist; otherwise it throws
 * with the first missing name. The private constructor and final fields tie each instance to one
 * inflated tree.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class DialogInputCvvBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a layout with another top element
   * fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText etCardCvv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCardExpiration;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTitleCardExpiration;

  @NonNull
  public final TextView tvTitleCardNumber;

  private DialogInputCvvBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull EditText etCardCvv, @NonNull ImageView ivClose,
      @NonNull TextView tvCardExpiration, @NonNull TextView tvCardNumber,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvTitleCardExpiration,
      @NonNull TextView tvTitleCardNumber) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etCardCvv = etCardCvv;
    this.ivClose = ivClose;
    this.tvCardExpiration = tvCardExpiration;
    this.tvCardNumber = tvCardNumber;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTitleCardExpiration = tvTitleCardExpiration;
    this.tvTitleCardNumber = tvTitleCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCvvBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false on purpose: with true it would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_input_cvv, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCvvBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "btnPay";
      Button btnPay = rootView.findViewById(R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      missingId = "etCardCvv";
      // findViewById infers EditText from this assignment, so a view under et_card_cvv that is not
      // an EditText throws ClassCastException rather than taking the null branch.
      EditText etCardCvv = rootView.findViewById(R.id.et_card_cvv);
      if (etCardCvv == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvCardExpiration";
      TextView tvCardExpiration = rootView.findViewById(R.id.tv_card_expiration);
      if (tvCardExpiration == null) {
        break missingId;
      }

      missingId = "tvCardNumber";
      TextView tvCardNumber = rootView.findViewById(R.id.tv_card_number);
      if (tvCardNumber == null) {
        break missingId;
      }

      missingId = "tvDialogTitle";
      TextView tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        break missingId;
      }

      missingId = "tvTitleCardExpiration";
      TextView tvTitleCardExpiration = rootView.findViewById(R.id.tv_title_card_expiration);
      if (tvTitleCardExpiration == null) {
        break missingId;
      }

      missingId = "tvTitleCardNumber";
      TextView tvTitleCardNumber = rootView.findViewById(R.id.tv_title_card_number);
      if (tvTitleCardNumber == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast assumes the root is a ConstraintLayout.
      return new DialogInputCvvBinding((ConstraintLayout) rootView, btnPay, etCardCvv, ivClose,
          tvCardExpiration, tvCardNumber, tvDialogTitle, tvTitleCardExpiration, tvTitleCardNumber);
    }
    // Only a break gets here, carrying the last name assigned. For example, a layout lacking
    // tv_card_number yields "Missing required view with ID: tvCardNumber", and the three lookups
    // after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
