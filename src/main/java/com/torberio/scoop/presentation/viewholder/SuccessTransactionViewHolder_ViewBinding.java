/*
 * Writes SuccessTransactionViewHolder's six views, found in source by id, into its fields, and
 * lets unbind null them once. Any lookup that fails throws from the constructor, so no half-built
 * holder is returned.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class SuccessTransactionViewHolder_ViewBinding implements Unbinder {
  private SuccessTransactionViewHolder target;

  /**
   * Reached from ButterKnife.bind in the holder's constructor; source is the holder's itemView.
   */
  public SuccessTransactionViewHolder_ViewBinding(SuccessTransactionViewHolder target, View source) {
    this.target = target;

    // These ids must stay equal to the ones in the holder's annotations. Changing only one
    // side breaks binding.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container_transaction, "field 'rootContainer'", LinearLayout.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.tv_value_transaction_number, "field 'txtItemName'", TextView.class);
    target.txtTransactionCode = Utils.findRequiredViewAsType(source, R.id.txt_transaction_code, "field 'txtTransactionCode'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    // Needs a TextView with id txt_date in the row, which SubscriptionViewHolder's binding does
    // not look up.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtPaymentMethod = Utils.findRequiredViewAsType(source, R.id.view_catalog_name, "field 'txtPaymentMethod'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessTransactionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Clears the same six fields the constructor filled, so none keeps a reference to the row's
    // views.
    target.rootContainer = null;
    target.txtItemName = null;
    target.txtTransactionCode = null;
    target.txtPrice = null;
    target.txtDate = null;
    target.txtPaymentMethod = null;
  }
}
