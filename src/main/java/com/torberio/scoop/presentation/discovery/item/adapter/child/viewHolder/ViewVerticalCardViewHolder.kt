/*
 * Shows one discovery item as a vertical catalog card with image, premium badge, author, name and
 * price. The discount percentage and the second price text are filled and shown only when
 * hasDiscount is true. Tapping the card root passes the item's slug to an optional callback.
 */
package com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.presentation.databinding.ItemCatalogVerticalCardBinding
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone

class ViewVerticalCardViewHolder(
    private val binding: ItemCatalogVerticalCardBinding,
    private val onClickItem: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DiscoverItem) {
        with(binding) {
            ivCatalog.loadImageProduct(item.image)
            ivPremium.setVisibleOrGone(item.isPremium)
            tvAuthor.text = item.author
            tvCatalogName.text = item.name
            // tvPrice is set for every item, whether or not it has a discount.
            tvPrice.text = item.priceIdr

            if (item.hasDiscount) {
                tvPercentageDiscount.text = item.discountPercentage
                tvPriceDiscount.text = item.discountPriceIdr

                tvPercentageDiscount.setVisible()
                tvPriceDiscount.setVisible()
                // ORing the strike-through flag into the current flags keeps the view's other
                // paint flags; the else branch leaves this flag as it is and only hides the view.
                tvPriceDiscount.setPaintFlags(tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                tvPercentageDiscount.setInvisible()
                tvPriceDiscount.setInvisible()
            }

            binding.root.setAnimatedOnClickListener {
                onClickItem?.invoke(item.slug)
            }
        }
    }
}
