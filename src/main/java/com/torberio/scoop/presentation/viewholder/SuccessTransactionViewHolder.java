package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class SuccessTransactionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields bound by literal id must use the same value as the binding class. The same literals
     * appear in the other transaction holders.
     */
    @BindView(2131362928)
    public LinearLayout rootContainer;
    @BindView(2131363369)
    public TextView txtItemName;
    @BindView(R.id.txt_transaction_code)
    public TextView txtTransactionCode;
    @BindView(R.id.txt_price)
    public TextView txtPrice;
    @BindView(R.id.txt_date)
    public TextView txtDate;
    @BindView(2131363402)
    public TextView txtPaymentMethod;

    public SuccessTransactionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
