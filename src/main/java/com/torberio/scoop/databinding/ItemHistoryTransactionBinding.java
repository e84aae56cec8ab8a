/*
 * Binds one transaction history row layout to typed references for its ConstraintLayout root and
 * its twelve children: a divider, a product image and ten text views. Callers either inflate the
 * layout through one of the two inflate methods or hand an already inflated view to bind. Both
 * paths end in bind, which looks up each child by ID and passes all of them to the private
 * constructor. The resulting object only holds these references, so a caller can fill in the row
 * without repeated lookups.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Every public field is final and set once in the constructor, so the references cannot be swapped
 * after bind returns.
 */
public final class ItemHistoryTransactionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvSourcePayment;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvValidatePayment;

  /**
   * Private, so instances come only from bind. It stores the references without checking them and
   * relies on bind having already found every one.
   */
  private ItemHistoryTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivProduct, @NonNull TextView tvDateTime, @NonNull TextView tvDueTime,
      @NonNull TextView tvItemName, @NonNull TextView tvOrderNumber, @NonNull TextView tvOthers,
      @NonNull TextView tvSourcePayment, @NonNull TextView tvStatus, @NonNull TextView tvTotalLabel,
      @NonNull TextView tvTotalValue, @NonNull TextView tvValidatePayment) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivProduct = ivProduct;
    this.tvDateTime = tvDateTime;
    this.tvDueTime = tvDueTime;
    this.tvItemName = tvItemName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOthers = tvOthers;
    this.tvSourcePayment = tvSourcePayment;
    this.tvStatus = tvStatus;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalValue = tvTotalValue;
    this.tvValidatePayment = tvValidatePayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes from the XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is false, so the view is added only by the step below.
    View root = inflater.inflate(ResourceIds2.item_history_transaction, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a lookup fails in bind, the view is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTransactionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error path below.
    int id;
    // Lookups run in field order and only the first absent view is reported. For example, if
    // divider and iv_product are found but tv_date_time is not, the break leaves id set to
    // ViewIds.tv_date_time and the later lookups never run.
    missingId: {
      id = ViewIds.divider;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the variable's type at this assignment, so a view of another class under this
      // ID throws ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = ViewIds.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = ViewIds.tv_due_time;
      TextView tvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = ViewIds.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_others;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = ViewIds.tv_source_payment;
      TextView tvSourcePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSourcePayment == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = ViewIds.tv_validate_payment;
      TextView tvValidatePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvValidatePayment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every lookup has succeeded.
      return new ItemHistoryTransactionBinding((ConstraintLayout) rootView, divider, ivProduct,
          tvDateTime, tvDueTime, tvItemName, tvOrderNumber, tvOthers, tvSourcePayment, tvStatus,
          tvTotalLabel, tvTotalValue, tvValidatePayment);
    }
    // Converts the numeric ID to its resource name for the log line. The caller then gets
    // an exception rather than a binding.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
