/*
 * Holds typed references to the widgets of the history-transaction filter dialog: a LinearLayout
 * root, an apply button, a radio group, six radio buttons, a title and a plain view. Either
 * inflate overload turns the layout resource into a view tree and hands its root to bind. bind
 * looks up every required child by id and only then builds the instance through the private
 * constructor. All fields are final, so an instance is a fixed set of references into one inflated
 * tree, and a layout lacking any required child never yields an instance.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFilterHistoryTransactionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * LinearLayout so callers need no cast.
   */
  private final LinearLayout rootView;

  public final AppCompatButton btnApply;

  public final RadioGroup radioGroupStatus;

  public final RadioButton rbAllStatus;

  public final RadioButton rbFailedTransaction;

  public final RadioButton rbNewOrder;

  public final RadioButton rbPaymentInProcess;

  public final RadioButton rbSuccessTransaction;

  public final RadioButton rbWaitingForPayment;

  public final TextView tvTitle;

  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private DialogFilterHistoryTransactionBinding(LinearLayout rootView,
      AppCompatButton btnApply, RadioGroup radioGroupStatus, RadioButton rbAllStatus,
      RadioButton rbFailedTransaction, RadioButton rbNewOrder, RadioButton rbPaymentInProcess,
      RadioButton rbSuccessTransaction, RadioButton rbWaitingForPayment, TextView tvTitle,
      View view) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.radioGroupStatus = radioGroupStatus;
    this.rbAllStatus = rbAllStatus;
    this.rbFailedTransaction = rbFailedTransaction;
    this.rbNewOrder = rbNewOrder;
    this.rbPaymentInProcess = rbPaymentInProcess;
    this.rbSuccessTransaction = rbSuccessTransaction;
    this.rbWaitingForPayment = rbWaitingForPayment;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  public static DialogFilterHistoryTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFilterHistoryTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment; the parent only supplies layout params. Adding
    // the root by hand below keeps the inflated view, not the parent, as the value handed to bind.
    View root = inflater.inflate(ResourceIds2.dialog_filter_history_transaction, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each required child in a fixed order, writing its id into id before each lookup,
   * so the first null result leaves the labeled block with id naming that view. Example: if
   * btn_apply is found but radioGroupStatus is not, the block exits at the second check, the error
   * names radioGroupStatus, and later children are never searched. Each cast throws
   * ClassCastException if the view with that id has another type.
   */
  public static DialogFilterHistoryTransactionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_apply;
      AppCompatButton btnApply = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = ViewIds.radioGroupStatus;
      RadioGroup radioGroupStatus = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupStatus == null) {
        break missingId;
      }

      id = ViewIds.rb_all_status;
      RadioButton rbAllStatus = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAllStatus == null) {
        break missingId;
      }

      id = ViewIds.rb_failed_transaction;
      RadioButton rbFailedTransaction = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbFailedTransaction == null) {
        break missingId;
      }

      id = ViewIds.rb_new_order;
      RadioButton rbNewOrder = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbNewOrder == null) {
        break missingId;
      }

      id = ViewIds.rb_payment_in_process;
      RadioButton rbPaymentInProcess = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentInProcess == null) {
        break missingId;
      }

      id = ViewIds.rb_success_transaction;
      RadioButton rbSuccessTransaction = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSuccessTransaction == null) {
        break missingId;
      }

      id = ViewIds.rb_waiting_for_payment;
      RadioButton rbWaitingForPayment = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWaitingForPayment == null) {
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

      // The root is cast as well, so a root that is not a LinearLayout throws ClassCastException
      // even when every child was found.
      return new DialogFilterHistoryTransactionBinding((LinearLayout) rootView, btnApply,
          radioGroupStatus, rbAllStatus, rbFailedTransaction, rbNewOrder, rbPaymentInProcess,
          rbSuccessTransaction, rbWaitingForPayment, tvTitle, view);
    }
    // Reached only through a break, so id holds the first missing child; its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Passes the same message to Logger5.report before the exception is thrown.
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // A missing view yields an exception rather than null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
