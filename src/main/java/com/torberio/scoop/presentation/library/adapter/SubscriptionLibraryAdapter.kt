/*
 * Shows paged catalog items as list rows or grid cells, picking the layout from the span count of
 * the grid layout manager given at construction. Paging data arrives through PagingDataAdapter and
 * is diffed by SubscriptionComparator. getItemViewType maps the span count to a view type, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then sends each item to its
 * holder's bind. The two click-listener fields belong to the adapter and are read only when a
 * click happens, so listeners set after rows are bound still take effect.
 */
package com.torberio.scoop.presentation.library.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.utils.enums.view.collection.CollectionViewType
import com.torberio.scoop.databinding.ItemCollectionGridDynamicBinding
import com.torberio.scoop.databinding.ItemCollectionListDynamicBinding
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SubscriptionLibraryAdapter(private val layoutManager: GridLayoutManager) : PagingDataAdapter<ItemCatalogResponse, RecyclerView.ViewHolder>(SubscriptionComparator) {

    /**
     * Null until set; a tap on a row before a listener is set does nothing.
     */
    private var onContentClickListener: ((ItemCatalogResponse) -> Unit)? = null
    /**
     * Read inside the click lambda on each tap, not copied at bind time.
     */
    private var onMenuClickListener: ((ItemCatalogResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than LIST's ordinal, including GRID's, inflates the grid layout.
        return if (viewType == CollectionViewType.LIST.ordinal) {
            val binding = ItemCollectionListDynamicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ListViewHolder(binding)
        } else {
            val binding = ItemCollectionGridDynamicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GridViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a paging placeholder; the holder is then left showing whatever
        // it showed before.
        getItem(position)?.let { data ->
            when (holder) {
                is GridViewHolder -> holder.bind(data)
                is ListViewHolder -> holder.bind(data)
            }
        }
    }

    /**
     * The span count is read again on each call, so the view type follows the layout manager's
     * current span count.
     */
    override fun getItemViewType(position: Int): Int {
        // A span count equal to LIST's ordinal means list rows; every other span count means grid
        // cells.
        return if (layoutManager.spanCount == CollectionViewType.LIST.ordinal) {
            CollectionViewType.LIST.ordinal
        } else {
            CollectionViewType.GRID.ordinal
        }
    }

    fun setOnContentClickListener(listener: (ItemCatalogResponse) -> Unit) {
        onContentClickListener = listener
    }

    fun setOnMenuClickListener(listener: (ItemCatalogResponse) -> Unit) {
        onMenuClickListener = listener
    }

    inner class GridViewHolder(private val binding: ItemCollectionGridDynamicBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemCatalogResponse) = with (binding) {
            // These views are hidden on every bind, so a recycled cell never shows them for this
            // item.
            viewAlpha.visibility = View.GONE
            btnCollectionDownload.visibility = View.GONE
            tvCollectionTitle.text = data.name.capitalizeEachLetter()
            tvCollectionAuthor.text = data.author.capitalizeEachLetter()

            // The normal-size image is requested as a thumbnail and shows while the hi-res image
            // loads, with the placeholder before either arrives; ALL keeps both source and resized
            // results on disk.
            Glide.with(ivCollectionBook)
                .load(data.imageHiRes)
                .placeholder(R.drawable.placeholder_product)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(Glide.with(ivCollectionBook).load(data.imageNormal))
                .into(ivCollectionBook)

            // The lambda captures this item, so each rebind replaces the old item's handler.
            ivCollectionMore.setOnClickListener {
                onMenuClickListener?.invoke(data)
            }

            root.setOnClickListener {
               onContentClickListener?.invoke(data)
            }
        }
    }

    inner class ListViewHolder(private val binding: ItemCollectionListDynamicBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemCatalogResponse) = with (binding) {
            // Same binding steps as GridViewHolder, applied to the list row layout.
            viewAlpha.visibility = View.GONE
            btnCollectionDownload.visibility = View.GONE
            tvCollectionTitle.text = data.name.capitalizeEachLetter()
            tvCollectionAuthor.text = data.author.capitalizeEachLetter()

            Glide.with(ivCollectionBook)
                .load(data.imageHiRes)
                .placeholder(R.drawable.placeholder_product)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(Glide.with(ivCollectionBook).load(data.imageNormal))
                .into(ivCollectionBook)

            ivCollectionMore.setOnClickListener {
                onMenuClickListener?.invoke(data)
            }

            root.setOnClickListener {
                onContentClickListener?.invoke(data)
            }

        }
    }


    /**
     * Rows are matched by itemId, and contents are compared with equals, so an item that keeps its
     * id but changes a field is rebound in place rather than moved.
     */
    private object SubscriptionComparator : DiffUtil.ItemCallback<ItemCatalogResponse>() {
        override fun areItemsTheSame(oldItem: ItemCatalogResponse, newItem: ItemCatalogResponse): Boolean =
            oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(oldItem: ItemCatalogResponse, newItem: ItemCatalogResponse): Boolean =
            oldItem == newItem
    }
}
