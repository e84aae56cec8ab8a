/*
 * Shows one discovery item as a category chip: its name goes into the text view, and tapping that
 * text view (not the whole row) passes the item's slug to the optional click callback.
 */
package com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.presentation.databinding.ItemDiscoverCategoryBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener

class ViewCategoryChildViewHolder(
    private val binding: ItemDiscoverCategoryBinding,
    private val onClickCategory: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DiscoverItem) {
        with(binding) {
            tvValue.text = item.name

            tvValue.setAnimatedOnClickListener {
                // When the callback is null, the safe call skips it and a tap does nothing.
                onClickCategory?.invoke(item.slug)
            }
        }
    }
}
