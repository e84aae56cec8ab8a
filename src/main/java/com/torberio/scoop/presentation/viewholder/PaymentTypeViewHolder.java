/*
 * Holds the radio button, logo image and name text of one payment option row, bound when the
 * holder is created so the checked state and content can be set directly.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class PaymentTypeViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.radio_btn_payment)
    public RadioButton radioBtnPayment;

    @BindView(R.id.img_payment_logo)
    public ImageView imgPayment;

    @BindView(R.id.txt_payment_name)
    public TextView txtPayment;

    public PaymentTypeViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
