/*
 * Holds the nine views of a pending transaction row: order number, purchase date, order status, a
 * copy icon, the book image and title, total payment, payment type and a check button. All are
 * bound in the constructor, so they are non-null from then until the binding's unbind runs.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class PendingTransactionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_order_number)
    public TextView txtOrderNumber;

    @BindView(R.id.tv_purchase_date)
    public TextView txtPurchaseDate;

    @BindView(R.id.tv_status_order)
    public TextView txtStatusOrder;

    @BindView(R.id.iv_copy)
    public ImageView ivCopy;

    @BindView(R.id.iv_book)
    public ImageView ivBook;

    @BindView(R.id.tv_book_title)
    public TextView txtBookTitle;

    @BindView(R.id.tv_total_payment)
    public TextView txtTotalPayment;

    @BindView(R.id.tv_payment_type)
    public TextView txtPaymentType;

    @BindView(R.id.btn_check)
    public Button btnCheck;

    public PendingTransactionViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
