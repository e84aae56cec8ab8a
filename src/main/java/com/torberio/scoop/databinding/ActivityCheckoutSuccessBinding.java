/*
 * Builds the checkout-success screen from ResourceIds2.activity_checkout_success and holds typed
 * references to its nine child views. Both inflate overloads lead to bind. bind finds each id
 * under the root, casts it to its declared widget type, and passes the results to the private
 * constructor. The first missing id stops the lookups, and the method ends in a
 * NullPointerException that names it. getRoot returns the root ConstraintLayout that bind was
 * given.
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

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ActivityCheckoutSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain Button, while btnViewTransaction is an AppCompatButton; bind casts each view to
   * exactly these types.
   */
  @NonNull
  public final Button btnBackHome;

  /**
   * Typed AppCompatButton, so the view under ViewIds.btn_view_transaction must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatButton btnViewTransaction;

  @NonNull
  public final ImageView ivIllustration;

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

  private ActivityCheckoutSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackHome, @NonNull AppCompatButton btnViewTransaction,
      @NonNull ImageView ivIllustration, @NonNull TextView tvDesc,
      @NonNull TextView tvLabelTransactionDate, @NonNull TextView tvLabelTransactionNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvValueTransactionDate,
      @NonNull TextView tvValueTransactionNumber) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnViewTransaction = btnViewTransaction;
    this.ivIllustration = ivIllustration;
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
  public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into LayoutParams when
    // inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, not the parent; when
    // attachToParent is true the root is added to parent by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(ResourceIds2.activity_checkout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets any lookup jump straight to the error path with id set to the failing
    // id. Example: if tv_desc is missing, the first three views are found, id is ViewIds.tv_desc,
    // and the rest are never looked up.
    missingId: {
      id = ViewIds.btn_back_home;
      Button btnBackHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = ViewIds.btn_view_transaction;
      // A view of another class under this id makes the cast throw ClassCastException, which is
      // separate from the missing-id path.
      AppCompatButton btnViewTransaction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnViewTransaction == null) {
        break missingId;
      }

      id = ViewIds.ivIllustration;
      ImageView ivIllustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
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

      // Reached only when all nine lookups gave views; the arguments follow the constructor's
      // order, and several of them are TextViews whose places could swap without a compile error.
      return new ActivityCheckoutSuccessBinding((ConstraintLayout) rootView, btnBackHome,
          btnViewTransaction, ivIllustration, tvDesc, tvLabelTransactionDate,
          tvLabelTransactionNumber, tvTitle, tvValueTransactionDate, tvValueTransactionNumber);
    }
    // getResourceName gives the id's readable resource name, which makes the message below name
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.fail("Missing required view with ID: ".concat(missingId));
    // Thrown after Logger5.fail is given the same message, in case that call returns, so no caller
    // ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
