/*
 * Gives typed access to the views of the dialog_delete_credit_card layout: a delete button, a
 * close icon, a card logo and five text views for the card's number, expiry and their titles. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by ID and
 * either returns an instance or throws, naming the first view it could not find. Every field is
 * final and set once in the private constructor, so one instance always refers to one inflated
 * tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class DialogDeleteCreditCardBinding implements ViewBinding {
  /**
   * The layout's top element must be a ConstraintLayout, since bind casts the given root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivCardLogo;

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

  /**
   * Private so instances come only from bind, which has already checked each argument against
   * null.
   */
  private DialogDeleteCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull ImageView ivCardLogo, @NonNull ImageView ivClose,
      @NonNull TextView tvCardExpiration, @NonNull TextView tvCardNumber,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvTitleCardExpiration,
      @NonNull TextView tvTitleCardNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivCardLogo = ivCardLogo;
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
  public static DialogDeleteCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here and attaching is left to addView below.
    // This way bind always receives the layout's own root; inflating with attach set to true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_delete_credit_card, parent, false);
    // Passing true with a null parent makes this addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "btnDelete";
      Button btnDelete = rootView.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      missingId = "ivCardLogo";
      ImageView ivCardLogo = rootView.findViewById(R.id.iv_card_logo);
      if (ivCardLogo == null) {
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

      // Reached only when all eight lookups found a view; if rootView is not a ConstraintLayout
      // the cast throws ClassCastException.
      return new DialogDeleteCreditCardBinding((ConstraintLayout) rootView, btnDelete, ivCardLogo,
          ivClose, tvCardExpiration, tvCardNumber, tvDialogTitle, tvTitleCardExpiration,
          tvTitleCardNumber);
    }
    // Reached only by a break, and lookups run in alphabetical field order, so the first absent
    // view is the one reported. For example, if btn_delete and iv_close are both missing, the
    // message ends in btnDelete, which is the field name rather than the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
