/*
 * Shows one discovery item as an icon tile with its name and image; which image source is used
 * depends on whether the item carries a drawable resource id. Tapping the tile root passes the
 * item's slug to an optional callback.
 */
package com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.presentation.databinding.ItemDiscoverIconTypeBinding
import com.torberio.scoop.presentation.uikit.extension.loadImage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener

class ViewIconViewHolder(
    private val binding: ItemDiscoverIconTypeBinding,
    private val onClickItem: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A brand's image comes from a local drawable resource id; a publisher's, which has none, is
     * loaded like the cards' images.
     */
    fun bind(item: DiscoverItem) {
        with(binding) {
            tvBrand.text = item.name
            // If imageResId is null, the let block is skipped and the elvis falls through to
            // loading item.image; setImageDrawable returns Unit, which is non-null, so the
            // fallback never runs after a drawable is set.
            item.imageResId?.let { ivBrand.setImageDrawable(ContextCompat.getDrawable(ivBrand.context, it)) }
                ?: ivBrand.loadImage(item.image)
            binding.root.setAnimatedOnClickListener {
                onClickItem?.invoke(item.slug)
            }
        }
    }
}
