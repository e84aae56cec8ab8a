/*
 * Shows one discovery item as a horizontal catalog card with product image, premium badge, author
 * and name. A tap anywhere on the card root passes the item's slug to an optional callback, which
 * is skipped when null.
 */
package com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.presentation.databinding.ItemCatalogHorizontalCardBinding
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone

class ViewHorizontalCardViewHolder(
    private val binding: ItemCatalogHorizontalCardBinding,
    private val onClickItem: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DiscoverItem) {
        with(binding) {
            ivCatalog.loadImageProduct(item.image)
            // The badge's visibility follows isPremium on every bind, so a recycled card never
            // keeps the badge state of the item it showed before.
            ivPremium.setVisibleOrGone(item.isPremium)
            tvAuthor.text = item.author
            tvCatalogName.text = item.name

            binding.root.setAnimatedOnClickListener {
                onClickItem?.invoke(item.slug)
            }
        }
    }
}
