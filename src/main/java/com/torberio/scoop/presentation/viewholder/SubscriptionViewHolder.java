package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are bound by literal id rather than an R constant. Each value must stay equal
     * to the literal used in the binding class.
     */
    @BindView(2131362928)
    public LinearLayout rootContainer;
    @BindView(2131363369)
    public TextView txtName;
    @BindView(2131363402)
    public TextView txtPaymentMethod;
    @BindView(R.id.txt_transaction_code)
    public TextView txtTransactionCode;
    @BindView(R.id.txt_price)
    public TextView txtPrice;
    @BindView(R.id.txt_availability)
    public TextView txtAvailability;

    public SubscriptionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
