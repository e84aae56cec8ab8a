/*
 * Gives typed access to the child views of the dialog_detail_history_transaction layout, whose
 * root is a NestedScrollView, so callers use public fields instead of finding views themselves.
 * Both inflate overloads create the layout from its resource and hand the new root to bind; bind
 * can also take a view inflated elsewhere. bind looks up 39 required children in a fixed order and
 * either builds a binding with every field set or reports the first missing ID through Logger5 and
 * throws. All fields are final and set once by the private constructor, so a binding's view
 * references never change after bind returns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

/**
 * Implements ViewBinding so generic code can get the root view through getRoot without knowing
 * this layout's concrete class.
 */
public final class DialogDetailHistoryTransactionBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts the incoming
   * view to NestedScrollView only after every child lookup has succeeded, so a layout with a
   * different root type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clWaitingPayment;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references in the layout, so callers can switch a whole set of views with one call.
   */
  @NonNull
  public final Group groupNonQrCode;

  @NonNull
  public final Group groupQrCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llPaymentDueTime;

  /**
   * The binding attaches no adapter; a caller must supply one before the list can show any items.
   */
  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final TextView tvLabelDetailContent;

  @NonNull
  public final TextView tvLabelDetailPayment;

  @NonNull
  public final TextView tvLabelDiscount;

  @NonNull
  public final TextView tvLabelFinishPayment;

  @NonNull
  public final TextView tvLabelInfo;

  @NonNull
  public final TextView tvLabelPaymentDate;

  @NonNull
  public final TextView tvLabelPaymentMethod;

  @NonNull
  public final TextView tvLabelPaymentMethod1;

  @NonNull
  public final TextView tvLabelReferralCode;

  @NonNull
  public final TextView tvLabelScanQr;

  @NonNull
  public final TextView tvLabelStatus;

  @NonNull
  public final TextView tvLabelTotalCost;

  @NonNull
  public final TextView tvLabelTotalPayment;

  @NonNull
  public final TextView tvLabelTotalPayment1;

  @NonNull
  public final TextView tvLabelTransactionNumber;

  @NonNull
  public final TextView tvLabelVirtualAccount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueDiscount;

  @NonNull
  public final TextView tvValuePaymentDate;

  @NonNull
  public final TextView tvValuePaymentDueTime;

  @NonNull
  public final TextView tvValuePaymentMethod;

  @NonNull
  public final TextView tvValuePaymentMethod1;

  @NonNull
  public final TextView tvValueReferralCode;

  @NonNull
  public final TextView tvValueStatusTransaction;

  @NonNull
  public final TextView tvValueTotalCost;

  @NonNull
  public final TextView tvValueTotalPayment;

  @NonNull
  public final TextView tvValueTotalPayment1;

  @NonNull
  public final TextView tvValueTransactionNumber;

  @NonNull
  public final TextView tvValueVirtualAccount;

  /**
   * Typed as plain View, so a child of any widget class with this ID satisfies the lookup; the
   * same holds for divider and divider2.
   */
  @NonNull
  public final View view;

  /**
   * Private so instances come only from bind, which passes a non-null argument for every
   * parameter; the constructor only stores references and checks nothing itself.
   */
  private DialogDetailHistoryTransactionBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clWaitingPayment, @NonNull View divider,
      @NonNull View divider2, @NonNull Group groupNonQrCode, @NonNull Group groupQrCode,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llPaymentDueTime, @NonNull RecyclerView rvContents,
      @NonNull TextView tvLabelDetailContent, @NonNull TextView tvLabelDetailPayment,
      @NonNull TextView tvLabelDiscount, @NonNull TextView tvLabelFinishPayment,
      @NonNull TextView tvLabelInfo, @NonNull TextView tvLabelPaymentDate,
      @NonNull TextView tvLabelPaymentMethod, @NonNull TextView tvLabelPaymentMethod1,
      @NonNull TextView tvLabelReferralCode, @NonNull TextView tvLabelScanQr,
      @NonNull TextView tvLabelStatus, @NonNull TextView tvLabelTotalCost,
      @NonNull TextView tvLabelTotalPayment, @NonNull TextView tvLabelTotalPayment1,
      @NonNull TextView tvLabelTransactionNumber, @NonNull TextView tvLabelVirtualAccount,
      @NonNull TextView tvTitle, @NonNull TextView tvValueDiscount,
      @NonNull TextView tvValuePaymentDate, @NonNull TextView tvValuePaymentDueTime,
      @NonNull TextView tvValuePaymentMethod, @NonNull TextView tvValuePaymentMethod1,
      @NonNull TextView tvValueReferralCode, @NonNull TextView tvValueStatusTransaction,
      @NonNull TextView tvValueTotalCost, @NonNull TextView tvValueTotalPayment,
      @NonNull TextView tvValueTotalPayment1, @NonNull TextView tvValueTransactionNumber,
      @NonNull TextView tvValueVirtualAccount, @NonNull View view) {
    this.rootView = rootView;
    this.clWaitingPayment = clWaitingPayment;
    this.divider = divider;
    this.divider2 = divider2;
    this.groupNonQrCode = groupNonQrCode;
    this.groupQrCode = groupQrCode;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.llPaymentDueTime = llPaymentDueTime;
    this.rvContents = rvContents;
    this.tvLabelDetailContent = tvLabelDetailContent;
    this.tvLabelDetailPayment = tvLabelDetailPayment;
    this.tvLabelDiscount = tvLabelDiscount;
    this.tvLabelFinishPayment = tvLabelFinishPayment;
    this.tvLabelInfo = tvLabelInfo;
    this.tvLabelPaymentDate = tvLabelPaymentDate;
    this.tvLabelPaymentMethod = tvLabelPaymentMethod;
    this.tvLabelPaymentMethod1 = tvLabelPaymentMethod1;
    this.tvLabelReferralCode = tvLabelReferralCode;
    this.tvLabelScanQr = tvLabelScanQr;
    this.tvLabelStatus = tvLabelStatus;
    this.tvLabelTotalCost = tvLabelTotalCost;
    this.tvLabelTotalPayment = tvLabelTotalPayment;
    this.tvLabelTotalPayment1 = tvLabelTotalPayment1;
    this.tvLabelTransactionNumber = tvLabelTransactionNumber;
    this.tvLabelVirtualAccount = tvLabelVirtualAccount;
    this.tvTitle = tvTitle;
    this.tvValueDiscount = tvValueDiscount;
    this.tvValuePaymentDate = tvValuePaymentDate;
    this.tvValuePaymentDueTime = tvValuePaymentDueTime;
    this.tvValuePaymentMethod = tvValuePaymentMethod;
    this.tvValuePaymentMethod1 = tvValuePaymentMethod1;
    this.tvValueReferralCode = tvValueReferralCode;
    this.tvValueStatusTransaction = tvValueStatusTransaction;
    this.tvValueTotalCost = tvValueTotalCost;
    this.tvValueTotalPayment = tvValueTotalPayment;
    this.tvValueTotalPayment1 = tvValueTotalPayment1;
    this.tvValueTransactionNumber = tvValueTransactionNumber;
    this.tvValueVirtualAccount = tvValueVirtualAccount;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view passed to bind. After the one-argument inflate it has no parent, so the
    // caller must attach it to a hierarchy before it appears on screen.
    return rootView;
  }

  @NonNull
  public static DialogDetailHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes get no parent layout params from
    // the inflater, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because with true the
    // inflater would return parent instead of the layout's own root, which bind needs. A non-null
    // parent is still passed so the inflater can build layout params of the parent's type.
    View root = inflater.inflate(ResourceIds2.dialog_detail_history_transaction, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind; addView appends it
    // as the parent's last child. attachToParent true with a null parent throws
    // NullPointerException here, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if a required child is missing, because bind reports the problem and then throws
    // instead of returning null.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view. Throws NullPointerException when any of
   * the 39 required children is absent, after reporting it through ErrorReporter.
   */
  @NonNull
  public static DialogDetailHistoryTransactionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after any break it still holds the ID that was not
    // found. The labeled block gives all 39 failures one shared reporting path that the successful
    // return skips. Checks stop at the first miss: if both divider and tv_title are absent,
    // divider is reported because it is checked third and tv_title twenty-seventh, and tv_title
    // surfaces only once divider exists.
    missingId: {
      id = ViewIds.cl_waiting_payment;
      // The lookup's generic result is cast to the declared type on assignment, so a view that has
      // this ID but a different class throws ClassCastException instead of being reported as
      // missing.
      ConstraintLayout clWaitingPayment = ViewBindings.findChildViewById(rootView, id);
      if (clWaitingPayment == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.group_non_qr_code;
      // Group extends View, so it is found by the same lookup as ordinary widgets.
      Group groupNonQrCode = ViewBindings.findChildViewById(rootView, id);
      if (groupNonQrCode == null) {
        break missingId;
      }

      id = ViewIds.group_qr_code;
      Group groupQrCode = ViewBindings.findChildViewById(rootView, id);
      if (groupQrCode == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = ViewIds.ll_payment_due_time;
      LinearLayout llPaymentDueTime = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDueTime == null) {
        break missingId;
      }

      id = ViewIds.rv_contents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = ViewIds.tv_label_detail_content;
      TextView tvLabelDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDetailContent == null) {
        break missingId;
      }

      id = ViewIds.tv_label_detail_payment;
      TextView tvLabelDetailPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDetailPayment == null) {
        break missingId;
      }

      id = ViewIds.tv_label_discount;
      TextView tvLabelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_label_finish_payment;
      TextView tvLabelFinishPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFinishPayment == null) {
        break missingId;
      }

      id = ViewIds.tv_label_info;
      TextView tvLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_label_payment_date;
      TextView tvLabelPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPaymentDate == null) {
        break missingId;
      }

      id = ViewIds.tv_label_payment_method;
      TextView tvLabelPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPaymentMethod == null) {
        break missingId;
      }

      id = ViewIds.tv_label_payment_method1;
      TextView tvLabelPaymentMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPaymentMethod1 == null) {
        break missingId;
      }

      id = ViewIds.tv_label_referral_code;
      TextView tvLabelReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelReferralCode == null) {
        break missingId;
      }

      id = ViewIds.tv_label_scan_qr;
      TextView tvLabelScanQr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelScanQr == null) {
        break missingId;
      }

      id = ViewIds.tv_label_status;
      TextView tvLabelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_label_total_cost;
      TextView tvLabelTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotalCost == null) {
        break missingId;
      }

      id = ViewIds.tv_label_total_payment;
      TextView tvLabelTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotalPayment == null) {
        break missingId;
      }

      id = ViewIds.tv_label_total_payment1;
      TextView tvLabelTotalPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotalPayment1 == null) {
        break missingId;
      }

      id = ViewIds.tv_label_transaction_number;
      TextView tvLabelTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTransactionNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_label_virtual_account;
      TextView tvLabelVirtualAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVirtualAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_value_discount;
      TextView tvValueDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_value_payment_date;
      TextView tvValuePaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePaymentDate == null) {
        break missingId;
      }

      id = ViewIds.tv_value_payment_due_time;
      TextView tvValuePaymentDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePaymentDueTime == null) {
        break missingId;
      }

      id = ViewIds.tv_value_payment_method;
      TextView tvValuePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePaymentMethod == null) {
        break missingId;
      }

      id = ViewIds.tv_value_payment_method1;
      TextView tvValuePaymentMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePaymentMethod1 == null) {
        break missingId;
      }

      id = ViewIds.tv_value_referral_code;
      TextView tvValueReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvValueReferralCode == null) {
        break missingId;
      }

      id = ViewIds.tv_value_status_transaction;
      TextView tvValueStatusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvValueStatusTransaction == null) {
        break missingId;
      }

      id = ViewIds.tv_value_total_cost;
      TextView tvValueTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotalCost == null) {
        break missingId;
      }

      id = ViewIds.tv_value_total_payment;
      TextView tvValueTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotalPayment == null) {
        break missingId;
      }

      id = ViewIds.tv_value_total_payment1;
      TextView tvValueTotalPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotalPayment1 == null) {
        break missingId;
      }

      id = ViewIds.tv_value_transaction_number;
      TextView tvValueTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTransactionNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_value_virtual_account;
      TextView tvValueVirtualAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueVirtualAccount == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. Arguments must follow the
      // constructor's parameter order exactly, because 31 of them are TextViews and a swapped pair
      // would still compile while binding the wrong view to a field.
      return new DialogDetailHistoryTransactionBinding((NestedScrollView) rootView,
          clWaitingPayment, divider, divider2, groupNonQrCode, groupQrCode, ivClose, ivQrCode,
          llPaymentDueTime, rvContents, tvLabelDetailContent, tvLabelDetailPayment, tvLabelDiscount,
          tvLabelFinishPayment, tvLabelInfo, tvLabelPaymentDate, tvLabelPaymentMethod,
          tvLabelPaymentMethod1, tvLabelReferralCode, tvLabelScanQr, tvLabelStatus,
          tvLabelTotalCost, tvLabelTotalPayment, tvLabelTotalPayment1, tvLabelTransactionNumber,
          tvLabelVirtualAccount, tvTitle, tvValueDiscount, tvValuePaymentDate, tvValuePaymentDueTime,
          tvValuePaymentMethod, tvValuePaymentMethod1, tvValueReferralCode, tvValueStatusTransaction,
          tvValueTotalCost, tvValueTotalPayment, tvValueTotalPayment1, tvValueTransactionNumber,
          tvValueVirtualAccount, view);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, so the message names the layout child rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Passes the message to Logger5.report before the throw, so that call sees it even if a caller
    // catches the NullPointerException.
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // A partial binding is never returned: either every field is set or bind throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
