/*
 * Builds the discovery screen's outer list, where each DiscoverMainUiModel row is drawn by one of
 * three view holders chosen from its section's layout type. getItemViewType turns the layout type
 * into a layout resource id. onCreateViewHolder inflates the matching binding from that id, and
 * onBindViewHolder casts the holder back by the same id before binding it. Every holder gets the
 * shared RecycledViewPool and the listener the adapter holds at the moment the holder is made.
 * When the last row attaches and is neither loading nor an initial load, the adapter asks the
 * listener for the next section.
 */
package com.torberio.scoop.presentation.discovery.item.adapter.parent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.discovery.DiscoverMainUiModel
import com.torberio.scoop.domain.model.discovery.type.DiscoverLayoutType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.state.DiscoverViewState
import com.torberio.scoop.presentation.R
import com.torberio.scoop.presentation.databinding.ItemDiscoverMainCategoryBinding
import com.torberio.scoop.presentation.databinding.ItemDiscoverMainGridHorizontalBinding
import com.torberio.scoop.presentation.databinding.ItemDiscoverMainLinearBinding
import com.torberio.scoop.presentation.discovery.item.adapter.parent.viewholder.ViewCategoryParentViewHolder
import com.torberio.scoop.presentation.discovery.item.adapter.parent.viewholder.ViewGridHorizontalLayoutViewHolder
import com.torberio.scoop.presentation.discovery.item.adapter.parent.viewholder.ViewLinearLayoutViewHolder

class DiscoverParentAdapter(
    private val viewPool: RecyclerView.RecycledViewPool,
    private var listener: DiscoverListener?,
) : ListAdapter<DiscoverMainUiModel, RecyclerView.ViewHolder>(Comparator) {

    /**
     * The layout resource id doubles as the view type, so one value picks both the binding in
     * onCreateViewHolder and the cast in onBindViewHolder. A null layoutType throws a
     * NullPointerException here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).sectionType.layoutType!!) {
            DiscoverLayoutType.CategoryParentLayout -> R.layout.item_discover_main_category
            DiscoverLayoutType.LinearLayout -> R.layout.item_discover_main_linear
            DiscoverLayoutType.GridHorizontalLayout -> R.layout.item_discover_main_grid_horizontal
        }
    }

    /**
     * getItemViewType returns only these three ids, so the final throw is reached only if the two
     * methods stop agreeing on the ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_discover_main_category) {
            val binding = ItemDiscoverMainCategoryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            ViewCategoryParentViewHolder(binding, viewPool, listener)
        } else if (viewType == R.layout.item_discover_main_linear) {
            val binding = ItemDiscoverMainLinearBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            ViewLinearLayoutViewHolder(binding, viewPool, listener)
        } else if (viewType == R.layout.item_discover_main_grid_horizontal) {
            val binding = ItemDiscoverMainGridHorizontalBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            ViewGridHorizontalLayoutViewHolder(binding, viewPool, listener)
        } else {
            throw Exception("there's no item view type")
        }
    }

    /**
     * Paging is driven by attachment rather than binding, so the check runs each time a row comes
     * on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val currentPosition = holder.bindingAdapterPosition
        // A holder that is being removed or is not laid out yet reports NO_POSITION, and getItem
        // would fail on -1.
        if (currentPosition == RecyclerView.NO_POSITION) return
        val currentItem = getItem(currentPosition)
        // Example: with 5 rows, only the row at position 4 can ask for more. It does so only once
        // it has left Loading and is not flagged as an initial load, so a trailing row that is
        // still loading does not start a second request.
        if (
            currentPosition == itemCount - 1 &&
            currentItem.state != DiscoverViewState.Loading &&
            !currentItem.isInitialLoad
        ) {
            listener?.onNextSection()
        }
    }

    /**
     * The view type is worked out again from the position. The cast holds because RecyclerView
     * passes a holder created for that same type, and a type with no match binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == R.layout.item_discover_main_category) {
            (holder as ViewCategoryParentViewHolder).bind(getItem(position))
        } else if (getItemViewType(position) == R.layout.item_discover_main_linear) {
            (holder as ViewLinearLayoutViewHolder).bind(getItem(position))
        } else if (getItemViewType(position) == R.layout.item_discover_main_grid_horizontal) {
            (holder as ViewGridHorizontalLayoutViewHolder).bind(getItem(position))
        }
    }

    /**
     * Clears only the adapter's own reference, which is read by onViewAttachedToWindow and by
     * later onCreateViewHolder calls. Holders that already exist keep the listener they were
     * given.
     */
    fun removeListener() {
        listener = null
    }

    /**
     * Most callbacks carry a slug or a page title. onShowAll also passes the section type so the
     * receiver knows which section to list in full.
     */
    interface DiscoverListener {
        fun onClickItem(slug: String)
        fun onClickItemCategory(slug: String)
        fun onClickItemBrand(slug: String)
        fun onNextSection()
        fun onShowAll(sectionType: DiscoverSectionType, titlePage: String)
        fun onShowAllCategory(titlePage: String)
        fun onShowAllBrand(titlePage: String)
    }

    companion object {
        /**
         * Rows are matched by title alone, so two sections with the same title count as the same
         * row. Contents are compared with equals, so any changed field, including state, rebinds
         * the row.
         */
        val Comparator = object : DiffUtil.ItemCallback<DiscoverMainUiModel>() {
            override fun areItemsTheSame(
                oldItem: DiscoverMainUiModel,
                newItem: DiscoverMainUiModel
            ): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: DiscoverMainUiModel,
                newItem: DiscoverMainUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

}
