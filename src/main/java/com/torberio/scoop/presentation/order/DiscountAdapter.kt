/*
 * Shows the list of applied discounts in a RecyclerView, with one item_promo_used row per
 * discount. Assigning discounts replaces the list and redraws every row. Each bind writes the
 * discount's name and a formatted amount into the holder's text views.
 */
package com.torberio.scoop.presentation.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.model.payment.Discount
import com.torberio.scoop.presentation.viewholder.DiscountViewHolder
import com.torberio.scoop.util.data.Formatter
import java.util.Locale

internal class DiscountAdapter : RecyclerView.Adapter<DiscountViewHolder>() {

    var discounts : List<Discount> = emptyList()
        set(value) {
            field = value
            // A full refresh is used because the new list is swapped in whole, with no diff
            // against the old one.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return discounts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_promo_used, parent, false)
        return DiscountViewHolder(view)
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val discount = discounts[position]
        holder.txtPromoName?.let { promoName ->
            promoName.text = discount.name ?: ""
        }
        // The code check ignores case, and the code is appended as received, so "PTS" with "1500"
        // shows formatCurrency("1500") followed by " PTS". Any other or null code goes through
        // currencyFromString with "Rp". A null amount becomes "0" on both paths.
        holder.txtPromoValue?.let { promoValue ->
            promoValue.text = if (discount.currencyCode?.run { lowercase(Locale.US) } == "pts") {
                "${discount.totalAmount.let { Formatter.formatCurrency(it?: "0") }} ${discount.currencyCode}"
            } else {
                Formatter.currencyFromString("Rp", discount.totalAmount ?: "0")
            }
        }
    }
}
