/*
 * Fills the nine views of a PendingTransactionViewHolder from the item view and releases them on
 * unbind. Every lookup is required. A layout that lacks any of these ids, or holds one with the
 * wrong widget type, fails during construction with an IllegalStateException naming the field.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class PendingTransactionViewHolder_ViewBinding implements Unbinder {
  private PendingTransactionViewHolder target;

  @UiThread
  public PendingTransactionViewHolder_ViewBinding(PendingTransactionViewHolder target,
      View source) {
    this.target = target;

    // Lookups run one after another, so the first missing id throws and leaves the later fields
    // unset on the holder.
    target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'txtOrderNumber'", TextView.class);
    target.txtPurchaseDate = Utils.findRequiredViewAsType(source, R.id.tv_purchase_date, "field 'txtPurchaseDate'", TextView.class);
    target.txtStatusOrder = Utils.findRequiredViewAsType(source, R.id.tv_status_order, "field 'txtStatusOrder'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.txtBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'txtBookTitle'", TextView.class);
    target.txtTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'txtTotalPayment'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'txtPaymentType'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingTransactionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw at the check instead of
    // clearing again.
    this.target = null;

    // Dropping every reference lets the views be collected if nothing else still refers to them.
    target.txtOrderNumber = null;
    target.txtPurchaseDate = null;
    target.txtStatusOrder = null;
    target.ivCopy = null;
    target.ivBook = null;
    target.txtBookTitle = null;
    target.txtTotalPayment = null;
    target.txtPaymentType = null;
    target.btnCheck = null;
  }
}
