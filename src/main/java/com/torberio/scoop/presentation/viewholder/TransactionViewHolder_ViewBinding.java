/*
 * Fills TransactionViewHolder's six fields from source by id and can clear them once through
 * unbind. Unlike the other transaction bindings it looks up an ImageView and no view_catalog_name.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class TransactionViewHolder_ViewBinding implements Unbinder {
  private TransactionViewHolder target;

  /**
   * Runs from ButterKnife.bind in the holder's constructor; source is the row's itemView, and any
   * failed lookup throws out of the holder's constructor.
   */
  public TransactionViewHolder_ViewBinding(TransactionViewHolder target, View source) {
    this.target = target;

    // These ids must equal the holder's annotation values. The same ids are bound by the
    // other transaction holders.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container_transaction, "field 'rootContainer'", LinearLayout.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.tv_value_transaction_number, "field 'txtItemName'", TextView.class);
    // Casts to ImageView; a view of another type under this id makes findRequiredViewAsType throw
    // with 'imgPurchaseWarning' in the message.
    target.imgPurchaseWarning = Utils.findRequiredViewAsType(source, R.id.img_purchase_warning, "field 'imgPurchaseWarning'", ImageView.class);
    target.txtTransactionCode = Utils.findRequiredViewAsType(source, R.id.txt_transaction_code, "field 'txtTransactionCode'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionViewHolder target = this.target;
    // Throws on a second call because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the six fields assigned in the constructor, including the ImageView.
    target.rootContainer = null;
    target.txtItemName = null;
    target.imgPurchaseWarning = null;
    target.txtTransactionCode = null;
    target.txtPrice = null;
    target.txtDate = null;
  }
}
