/*
 * Shows payment options as rows with a radio button, an icon and a label, each bound from a
 * PaymentType. Tapping a radio button only reports that row's position to the registered listener.
 * The adapter never changes isSelected itself, so the checked state on screen comes only from the
 * model at bind time.
 */
package com.torberio.scoop.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.data.remote.model.payment.PaymentType;
import com.torberio.scoop.listener.OnItemClickListener;
import com.torberio.scoop.presentation.viewholder.PaymentTypeViewHolder;

import java.util.List;

public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeViewHolder> {

    private List<PaymentType> paymentTypes;
    /**
     * Set this through setOnItemClickListener before any radio button is tapped, because the click
     * handler calls it without a null check.
     */
    private OnItemClickListener clickListener;

    public PaymentTypeAdapter(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }

    @Override
    public PaymentTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_type, parent, false);
        return new PaymentTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentTypeViewHolder holder, int position) {
        final PaymentType paymentType = paymentTypes.get(position);
        // A recycled row gets its checked state reset here, so it never keeps the check of the
        // item it showed before.
        holder.radioBtnPayment.setChecked(paymentType.isSelected);
        holder.imgPayment.setImageResource(paymentType.imageId);
        holder.txtPayment.setText(paymentType.nameId);
        holder.radioBtnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentTypes.size();
    }
}
