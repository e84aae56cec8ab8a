/*
 * Renders a mixed row of discovery items, picking one of four layouts from each item's viewType
 * and reporting taps as a slug string. Layout resource ids double as RecyclerView view types:
 * getItemViewType maps an item to a layout, onCreateViewHolder inflates the matching binding and
 * holder, and onBindViewHolder recomputes the type to cast the holder back. The three callbacks
 * are read when holders are created, so the setters must run before the list first shows rows;
 * icon rows use the brand callback, category rows the category callback, and both card layouts the
 * item callback.
 */
package com.torberio.scoop.presentation.discovery.item.adapter.child

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.domain.model.discovery.type.DiscoverViewChildType
import com.torberio.scoop.presentation.R
import com.torberio.scoop.presentation.databinding.ItemCatalogHorizontalCardBinding
import com.torberio.scoop.presentation.databinding.ItemCatalogVerticalCardBinding
import com.torberio.scoop.presentation.databinding.ItemDiscoverCategoryBinding
import com.torberio.scoop.presentation.databinding.ItemDiscoverIconTypeBinding
import com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder.ViewCategoryChildViewHolder
import com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder.ViewHorizontalCardViewHolder
import com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder.ViewIconViewHolder
import com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder.ViewVerticalCardViewHolder

class DiscoverChildAdapter: ListAdapter<DiscoverItem, RecyclerView.ViewHolder>(Comparator) {

    /**
     * Each callback stays null until its setter runs, and a holder created while it is null keeps
     * the null.
     */
    private var onClickItem: ((slug: String) -> Unit)? = null
    private var onClickBrand: ((slug: String) -> Unit)? = null
    private var onClickCategory: ((slug: String) -> Unit)? = null

    companion object {
        val Comparator = object : DiffUtil.ItemCallback<DiscoverItem>() {
            override fun areItemsTheSame(
                oldItem: DiscoverItem,
                newItem: DiscoverItem
            ): Boolean {
                // Rows are matched by slug, so two items sharing a slug in one list are treated by
                // the diff as the same row.
                return oldItem.slug == newItem.slug
            }

            override fun areContentsTheSame(
                oldItem: DiscoverItem,
                newItem: DiscoverItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when lists four DiscoverViewChildType values and returns one of four layout ids,
        // each of which onCreateViewHolder handles, so its else branch is reached only by an int
        // that did not come from this method.
        return when(getItem(position).viewType) {
            DiscoverViewChildType.ViewIcon -> R.layout.item_discover_icon_type
            DiscoverViewChildType.ViewHorizontalCard -> R.layout.item_catalog_horizontal_card
            DiscoverViewChildType.ViewVerticalCard -> R.layout.item_catalog_vertical_card
            DiscoverViewChildType.ViewCategory -> R.layout.item_discover_category
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.item_catalog_vertical_card -> ViewVerticalCardViewHolder(
                binding = ItemCatalogVerticalCardBinding.inflate(LayoutInflater.from(parent.context)
                    , parent, false
                ),
                onClickItem = onClickItem
            )
            R.layout.item_catalog_horizontal_card -> ViewHorizontalCardViewHolder(
                binding = ItemCatalogHorizontalCardBinding.inflate(LayoutInflater.from(parent.context)
                    , parent, false
                ),
                onClickItem = onClickItem
            )
            // Icon rows receive onClickBrand rather than onClickItem, so their taps go to the
            // callback set through setOnItemBrandClicked.
            R.layout.item_discover_icon_type -> ViewIconViewHolder(
                binding = ItemDiscoverIconTypeBinding.inflate(LayoutInflater.from(parent.context)
                    , parent, false
                ),
                onClickItem = onClickBrand
            )
            R.layout.item_discover_category -> ViewCategoryChildViewHolder(
                binding = ItemDiscoverCategoryBinding.inflate(LayoutInflater.from(parent.context)
                    , parent, false
                ),
                onClickCategory = onClickCategory
            )

            else -> throw Exception("there's no item view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the item at this position; RecyclerView binds a holder only
        // to a position whose view type it was created for, which keeps each cast below valid.
        when(getItemViewType(position)) {
            R.layout.item_catalog_vertical_card -> {
                val viewHolder = holder as ViewVerticalCardViewHolder
                viewHolder.bind(getItem(position))
            }
            R.layout.item_catalog_horizontal_card -> {
                val viewHolder = holder as ViewHorizontalCardViewHolder
                viewHolder.bind(getItem(position))
            }
            R.layout.item_discover_icon_type -> {
                val viewHolder = holder as ViewIconViewHolder
                viewHolder.bind(getItem(position))
            }
            R.layout.item_discover_category -> {
                val viewHolder = holder as ViewCategoryChildViewHolder
                viewHolder.bind(getItem(position))
            }
        }
    }

    fun setOnItemBrandClicked(brand: (brand: String) -> Unit) {
        this.onClickBrand = brand
    }

    fun setOnItemCategoryClicked(category: (category: String) -> Unit) {
        this.onClickCategory = category
    }

    /**
     * Sets the callback shared by vertical and horizontal card rows.
     */
    fun setOnItemClicked(category: (category: String) -> Unit) {
        this.onClickItem = category
    }
}
