/*
 * Holds the promo name and promo value text views, looked up once for each inflated discount row.
 */
package com.torberio.scoop.presentation.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R

class DiscountViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val txtPromoName: TextView = view.findViewById(R.id.txt_promo_name)
    val txtPromoValue: TextView = view.findViewById(R.id.txt_promo_value)
}
