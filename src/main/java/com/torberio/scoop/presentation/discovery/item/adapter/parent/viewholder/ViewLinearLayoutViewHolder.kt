/*
 * Binds one discovery section row, switching between a shimmer placeholder and its content
 * according to the item's state. In the success state it fills the title, sends the show-all tap
 * to one of three listener calls by section type, and builds a horizontal child list that shares
 * the given view pool. Every click is forwarded to the optional listener, so with a null listener
 * taps do nothing.
 */
package com.torberio.scoop.presentation.discovery.item.adapter.parent.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.discovery.DiscoverMainUiModel
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.state.DiscoverViewState
import com.torberio.scoop.presentation.databinding.ItemDiscoverMainLinearBinding
import com.torberio.scoop.presentation.discovery.item.adapter.child.DiscoverChildAdapter
import com.torberio.scoop.presentation.discovery.item.adapter.parent.DiscoverParentAdapter
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible

/**
 * viewPool is attached to the child list, so rows given the same pool can reuse child item views.
 */
class ViewLinearLayoutViewHolder(
    private val binding: ItemDiscoverMainLinearBinding,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val listener: DiscoverParentAdapter.DiscoverListener?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DiscoverMainUiModel) {
        when (item.state) {
            DiscoverViewState.Loading -> {
                binding.groupContent.setGone()
                binding.shimmerParent.startShimmer()
            }

            DiscoverViewState.Success -> {
                binding.shimmerParent.stopShimmer()
                binding.groupContent.setVisible()
                // When titleParams is non-null it is passed as the single format argument of the
                // title resource; otherwise the resource is read with no arguments.
                binding.tvTitleSection.text = item.titleParams?.let {
                    binding.tvTitleSection.context.getString(item.title, it)
                } ?: binding.tvTitleSection.context.getString(item.title)

                // The title is read from the view at tap time, so listeners receive the formatted
                // text shown rather than the resource id.
                binding.tvShowAll.setAnimatedOnClickListener {
                    // Brand and Category sections have their own calls, which get only the title.
                    if (item.sectionType == DiscoverSectionType.Brand) {
                        listener?.onShowAllBrand(binding.tvTitleSection.text.toString())
                    } else if (item.sectionType == DiscoverSectionType.Category) {
                        listener?.onShowAllCategory(binding.tvTitleSection.text.toString())
                    } else {
                        listener?.onShowAll(item.sectionType, binding.tvTitleSection.text.toString())
                    }
                }

                // Each success bind creates a new adapter and layout manager, replacing those set
                // by any earlier bind of this holder.
                val adapter = DiscoverChildAdapter()
                binding.childRecyclerView.layoutManager = LinearLayoutManager(binding.childRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                adapter.setOnItemClicked { listener?.onClickItem(it) }
                adapter.setOnItemCategoryClicked { listener?.onClickItemCategory(it) }
                adapter.setOnItemBrandClicked { listener?.onClickItemBrand(it) }
                binding.childRecyclerView.adapter = adapter
                adapter.submitList(item.items)
                binding.childRecyclerView.setHasFixedSize(true)
                binding.childRecyclerView.setRecycledViewPool(viewPool)
            }

            // Error stops the shimmer and hides the content; this branch shows no content of its
            // own.
            DiscoverViewState.Error -> {
                binding.groupContent.setGone()
                binding.shimmerParent.stopShimmer()
            }
        }
    }
}
