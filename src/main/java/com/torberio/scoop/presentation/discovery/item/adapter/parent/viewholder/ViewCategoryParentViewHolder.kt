/*
 * Binds a category section row according to its DiscoverViewState. While loading it runs a shimmer
 * placeholder, on success it shows a titled three-column grid of category items, and on error it
 * hides the content group. On success it builds a new DiscoverChildAdapter each time, fills it
 * with item.items, and passes category clicks and the show-all tap to the listener. Other states
 * leave the views unchanged.
 */
package com.torberio.scoop.presentation.discovery.item.adapter.parent.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.discovery.DiscoverMainUiModel
import com.torberio.scoop.domain.state.DiscoverViewState
import com.torberio.scoop.presentation.R
import com.torberio.scoop.presentation.databinding.ItemDiscoverMainCategoryBinding
import com.torberio.scoop.presentation.discovery.item.adapter.child.DiscoverChildAdapter
import com.torberio.scoop.presentation.discovery.item.adapter.parent.DiscoverParentAdapter
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible

class ViewCategoryParentViewHolder(
    private val binding: ItemDiscoverMainCategoryBinding,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val listener: DiscoverParentAdapter.DiscoverListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DiscoverMainUiModel) {

        when (item.state) {
            DiscoverViewState.Loading -> {
                binding.groupCategory.setGone()
                binding.shimmerCategory.startShimmer()
            }

            DiscoverViewState.Success -> {
                binding.shimmerCategory.stopShimmer()
                binding.groupCategory.setVisible()
                // item.title is a string resource id. It is resolved first and then inserted into
                // R.string.category_title as its argument.
                binding.tvTitleCategory.text =
                    binding.tvTitleCategory.context.getString(
                        R.string.category_title,
                        binding.tvTitleCategory.context.getString(item.title)
                    )

                binding.tvShowAll.setAnimatedOnClickListener {
                    // The title is read at click time, so the show-all page receives the same
                    // formatted text shown on screen.
                    listener?.onShowAllCategory(binding.tvTitleCategory.text.toString())
                }

                // A new adapter and layout manager are set on every Success bind, so a recycled
                // holder never keeps the previous section's items.
                val adapterChild = DiscoverChildAdapter()
                binding.recyclerviewCategory.layoutManager = GridLayoutManager(binding.recyclerviewCategory.context, 3)
                binding.recyclerviewCategory.adapter = adapterChild
                adapterChild.submitList(item.items)

                adapterChild.setOnItemCategoryClicked {
                    listener?.onClickItemCategory(it)
                }

                binding.recyclerviewCategory.setHasFixedSize(true)
                // The nested grid takes its recycled views from the pool the parent adapter gives
                // to every holder.
                binding.recyclerviewCategory.setRecycledViewPool(viewPool)
            }

            // Only the shimmer animation is stopped here; this code does not hide the shimmer view
            // itself.
            DiscoverViewState.Error -> {
                binding.groupCategory.setGone()
                binding.shimmerCategory.stopShimmer()
            }

            else -> {}
        }

    }


}
