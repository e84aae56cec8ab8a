/*
 * Holds one completed-transaction row: a root LinearLayout and five text views, all found in
 * itemView when the holder is built.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class SuccessTransactionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_container_transaction)
    public LinearLayout rootContainer;
    @BindView(R.id.tv_value_transaction_number)
    public TextView txtItemName;
    @BindView(R.id.txt_transaction_code)
    public TextView txtTransactionCode;
    @BindView(R.id.txt_price)
    public TextView txtPrice;
    /**
     * txtDate takes the place of SubscriptionViewHolder's txtAvailability; the other five ids
     * match that holder.
     */
    @BindView(R.id.txt_date)
    public TextView txtDate;
    /**
     * Named txtPaymentMethod but bound to view_catalog_name, the same pairing
     * SubscriptionViewHolder uses.
     */
    @BindView(R.id.view_catalog_name)
    public TextView txtPaymentMethod;

    public SuccessTransactionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
