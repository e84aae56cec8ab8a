/*
 * Binds the view_shimmer_item_history_transaction layout, whose root is a ConstraintLayout.
 * inflate creates the view tree from ResourceIds2, adds it to a parent if requested, and passes it
 * to bind. bind resolves twelve children by id, one after another, and calls the private
 * constructor only when all are present; the constructor stores them in final public fields. A
 * tree missing any of them yields no binding: the first missing id is reported and a
 * NullPointerException is thrown.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

/**
 * Each instance wraps one already inflated tree and does not change after construction.
 */
public final class ViewShimmerItemHistoryTransactionBinding implements ViewBinding {
  /**
   * Comes from the view handed to bind, cast to ConstraintLayout, so a different root type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All twelve children are stored as View, whatever their real widget type.
   */
  @NonNull
  public final View shimmerDivider;

  @NonNull
  public final View shimmerIvProduct;

  @NonNull
  public final View shimmerTvDateTime;

  @NonNull
  public final View shimmerTvDueTime;

  @NonNull
  public final View shimmerTvItemName;

  @NonNull
  public final View shimmerTvOrderNumber;

  @NonNull
  public final View shimmerTvOthers;

  @NonNull
  public final View shimmerTvSourcePayment;

  @NonNull
  public final View shimmerTvStatus;

  @NonNull
  public final View shimmerTvTotalLabel;

  @NonNull
  public final View shimmerTvTotalValue;

  @NonNull
  public final View shimmerTvValidatePayment;

  private ViewShimmerItemHistoryTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View shimmerDivider, @NonNull View shimmerIvProduct, @NonNull View shimmerTvDateTime,
      @NonNull View shimmerTvDueTime, @NonNull View shimmerTvItemName,
      @NonNull View shimmerTvOrderNumber, @NonNull View shimmerTvOthers,
      @NonNull View shimmerTvSourcePayment, @NonNull View shimmerTvStatus,
      @NonNull View shimmerTvTotalLabel, @NonNull View shimmerTvTotalValue,
      @NonNull View shimmerTvValidatePayment) {
    // Assignments only; the null checks belong to bind, the sole caller.
    this.rootView = rootView;
    this.shimmerDivider = shimmerDivider;
    this.shimmerIvProduct = shimmerIvProduct;
    this.shimmerTvDateTime = shimmerTvDateTime;
    this.shimmerTvDueTime = shimmerTvDueTime;
    this.shimmerTvItemName = shimmerTvItemName;
    this.shimmerTvOrderNumber = shimmerTvOrderNumber;
    this.shimmerTvOthers = shimmerTvOthers;
    this.shimmerTvSourcePayment = shimmerTvSourcePayment;
    this.shimmerTvStatus = shimmerTvStatus;
    this.shimmerTvTotalLabel = shimmerTvTotalLabel;
    this.shimmerTvTotalValue = shimmerTvTotalValue;
    this.shimmerTvValidatePayment = shimmerTvValidatePayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding root to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ViewShimmerItemHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerItemHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even with a parent, because attaching is done separately by
    // the addView below. The parent still provides its layout params.
    View root = inflater.inflate(ResourceIds2.view_shimmer_item_history_transaction, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    // bind is called after attaching, so if a child is missing the root has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ViewShimmerItemHistoryTransactionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out to the error path after this block; a complete pass returns
    // inside it.
    missingId: {
      // id is overwritten before every lookup, so at a break it holds the id that failed.
      id = ViewIds.shimmer_divider;
      // findChildViewById looks at the children of rootView, not rootView itself.
      View shimmerDivider = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDivider == null) {
        break missingId;
      }

      id = ViewIds.shimmer_iv_product;
      View shimmerIvProduct = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIvProduct == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_date_time;
      View shimmerTvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvDateTime == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_due_time;
      View shimmerTvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvDueTime == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_item_name;
      View shimmerTvItemName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvItemName == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_order_number;
      View shimmerTvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_others;
      View shimmerTvOthers = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvOthers == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_source_payment;
      View shimmerTvSourcePayment = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvSourcePayment == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_status;
      View shimmerTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvStatus == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_total_label;
      View shimmerTvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvTotalLabel == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_total_value;
      View shimmerTvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvTotalValue == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_validate_payment;
      View shimmerTvValidatePayment = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvValidatePayment == null) {
        break missingId;
      }

      // For example, if only shimmer_tv_status is missing, eight lookups succeed, the ninth breaks
      // with id set to shimmer_tv_status, and this construction is skipped.
      return new ViewShimmerItemHistoryTransactionBinding((ConstraintLayout) rootView,
          shimmerDivider, shimmerIvProduct, shimmerTvDateTime, shimmerTvDueTime, shimmerTvItemName,
          shimmerTvOrderNumber, shimmerTvOthers, shimmerTvSourcePayment, shimmerTvStatus,
          shimmerTvTotalLabel, shimmerTvTotalValue, shimmerTvValidatePayment);
    }
    // getResourceName throws for an id with no resource entry. Otherwise the name is logged and
    // thrown instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    // Logger5.reportNull receives the same text the exception will carry.
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
