package com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.presentation.databinding.ItemDiscoverIconTypeBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener

class ViewIconViewHolder(
    private val binding: ItemDiscoverIconTypeBinding,
    private val onClickItem: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Unlike the card holders, the image comes from a local drawable resource id, not a loaded
     * image.
     */
    fun bind(item: DiscoverItem) {
        with(binding) {
            tvBrand.text = item.name
            ivBrand.setImageDrawable(
                ContextCompat.getDrawable(
                    ivBrand.context,
                    item.imageResId.orZero()
                )
            )
            // Replaced on every bind so taps carry this item's slug; with no callback a tap does
            // nothing.
            binding.root.setAnimatedOnClickListener {
                onClickItem?.invoke(item.slug)
            }
        }
    }
}
