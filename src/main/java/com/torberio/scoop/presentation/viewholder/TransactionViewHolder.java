/*
 * Holds one transaction row: a root LinearLayout, an ImageView and four text views. Each is found
 * in itemView when the holder is built.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class TransactionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Ids here must match the binding class. This holder has no payment method field,
     * unlike the other transaction holders.
     */
    @BindView(R.id.root_container_transaction)
    public LinearLayout rootContainer;
    @BindView(R.id.tv_value_transaction_number)
    public TextView txtItemName;

    /**
     * The only ImageView in the three transaction holders; a row layout without
     * img_purchase_warning makes binding throw.
     */
    @BindView(R.id.img_purchase_warning)
    public ImageView imgPurchaseWarning;
    @BindView(R.id.txt_transaction_code)
    public TextView txtTransactionCode;
    @BindView(R.id.txt_price)
    public TextView txtPrice;
    @BindView(R.id.txt_date)
    public TextView txtDate;

    public TransactionViewHolder(View itemView) {
        super(itemView);
        // Finds TransactionViewHolder_ViewBinding for this type and runs it with itemView, so
        // every field is set or the constructor throws.
        ButterKnife.bind(this, itemView);
    }
}
