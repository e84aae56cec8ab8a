/*
 * Binds a horizontally scrolling grid section by DiscoverViewState. Loading hides the content
 * group and runs the shimmer. Success stops the shimmer, shows the content, sets the title and
 * builds a new child adapter in a three-row horizontal grid. Error hides the content and stops the
 * shimmer. Item clicks and the show-all tap go to the listener from DiscoverParentAdapter, which
 * may be null.
 */
package com.torberio.scoop.presentation.discovery.item.adapter.parent.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.discovery.DiscoverMainUiModel
import com.torberio.scoop.domain.state.DiscoverViewState
import com.torberio.scoop.presentation.databinding.ItemDiscoverMainGridHorizontalBinding
import com.torberio.scoop.presentation.discovery.item.adapter.child.DiscoverChildAdapter
import com.torberio.scoop.presentation.discovery.item.adapter.parent.DiscoverParentAdapter
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible

class ViewGridHorizontalLayoutViewHolder(
    private val binding: ItemDiscoverMainGridHorizontalBinding,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val listener: DiscoverParentAdapter.DiscoverListener?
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
                // When titleParams is non-null, the title resource is used as a format string with
                // titleParams as its argument. Otherwise the resource text is shown as it is.
                binding.tvTitleSection.text =
                    item.titleParams?.let {
                        binding.tvTitleSection.context.getString(
                            item.title,
                            it
                        )
                    } ?: binding.tvTitleSection.context.getString(item.title)

                binding.tvShowAll.setAnimatedOnClickListener {
                    // The sectionType captured at bind time goes out with the on-screen title, so
                    // the receiver can tell which section to open.
                    listener?.onShowAll(item.sectionType, binding.tvTitleSection.text.toString())
                }

                val childAdapter = DiscoverChildAdapter()
                // In HORIZONTAL orientation the span count of 3 means three rows, and items fill
                // column by column: items 0–2 form the first column and items 3–5 the second.
                binding.childRecyclerView.layoutManager =
                    GridLayoutManager(binding.childRecyclerView.context, 3, RecyclerView.HORIZONTAL, false)
                // Only plain item clicks are passed on from this holder; the category click hook
                // used by the category holder is not set here.
                childAdapter.setOnItemClicked {
                    listener?.onClickItem(it)
                }

                binding.childRecyclerView.adapter = childAdapter
                childAdapter.submitList(item.items)
                binding.childRecyclerView.setHasFixedSize(true)
                // This shares recycled child views with the other nested lists built by the same
                // parent adapter.
                binding.childRecyclerView.setRecycledViewPool(viewPool)
            }

            // As in the category holder, the shimmer animation is stopped but its view is not
            // hidden by this code.
            DiscoverViewState.Error -> {
                binding.groupContent.setGone()
                binding.shimmerParent.stopShimmer()
            }

            else -> {}
        }

    }


}
