/*
 * Looks up SubscriptionViewHolder's six views in source by id and stores them in the holder.
 * unbind drops those references and throws if it runs a second time. The constructor throws if any
 * id is missing or bound to the wrong view type.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class SubscriptionViewHolder_ViewBinding implements Unbinder {
  private SubscriptionViewHolder target;

  /**
   * Called through ButterKnife.bind in the holder's constructor with the row's itemView, so each
   * search covers only that row.
   */
  public SubscriptionViewHolder_ViewBinding(SubscriptionViewHolder target, View source) {
    this.target = target;

    // Each id must match the one in the holder's annotation. The same ids are also bound in the
    // other transaction holders.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container_transaction, "field 'rootContainer'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_value_transaction_number, "field 'txtName'", TextView.class);
    target.txtTransactionCode = Utils.findRequiredViewAsType(source, R.id.txt_transaction_code, "field 'txtTransactionCode'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtAvailability = Utils.findRequiredViewAsType(source, R.id.txt_availability, "field 'txtAvailability'", TextView.class);
    // Declared second in the holder but assigned last here; the order has no effect since no
    // lookup depends on another.
    target.txtPaymentMethod = Utils.findRequiredViewAsType(source, R.id.view_catalog_name, "field 'txtPaymentMethod'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionViewHolder target = this.target;
    // Guards against a second unbind: after the first, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all six fields set in the constructor, one for each lookup above.
    target.rootContainer = null;
    target.txtName = null;
    target.txtTransactionCode = null;
    target.txtPrice = null;
    target.txtAvailability = null;
    target.txtPaymentMethod = null;
  }
}
