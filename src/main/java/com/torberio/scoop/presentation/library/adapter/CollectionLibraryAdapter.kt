/*
 * Shows a paged list of collection items as either list rows or grid cells. The adapter picks the
 * form from the span count of the shared GridLayoutManager and passes the form to RecyclerView as
 * an enum ordinal. onCreateViewHolder inflates the matching binding, and onBindViewHolder hands
 * each loaded item to that holder. Both holders fill their views the same way and forward clicks
 * to the optional callbacks given to the adapter. DiffUtil matches items by itemId.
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
import com.torberio.scoop.data.utils.enums.view.collection.CollectionViewType
import com.torberio.scoop.databinding.ItemCollectionGridDynamicBinding
import com.torberio.scoop.databinding.ItemCollectionListDynamicBinding
import com.torberio.scoop.presentation.library.viewModel.CollectionItem
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The layoutManager is read, never changed, here. Each callback may be null, in which case its
 * click does nothing.
 */
class CollectionLibraryAdapter(
    private val layoutManager: GridLayoutManager,
    private val onContentClickListener: ((CollectionItem) -> Unit)? = null,
    private val onMoreMenuClickListener: ((CollectionItem) -> Unit)? = null,
    private val onDownloadClickListener: ((CollectionItem) -> Unit)? = null
) : PagingDataAdapter<CollectionItem, RecyclerView.ViewHolder>(CollectionComparator) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View types are the CollectionViewType ordinals returned by getItemViewType. Any other
        // value throws, so a new enum entry needs its own branch here.
        return when (viewType) {
            CollectionViewType.LIST.ordinal -> {
                val binding = ItemCollectionListDynamicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ListViewHolder(binding, onContentClickListener,onMoreMenuClickListener, onDownloadClickListener)
            }
            CollectionViewType.GRID.ordinal -> {
                val binding = ItemCollectionGridDynamicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GridViewHolder(binding, onContentClickListener, onMoreMenuClickListener, onDownloadClickListener)
            }
            else -> throw IllegalStateException("Invalid ViewType ${viewType}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a paging placeholder; then nothing is bound and the recycled
        // holder keeps its previous content.
        getItem(position)?.let {
            when (holder) {
                is GridViewHolder -> {
                    holder.bind(it)
                }
                is ListViewHolder -> {
                    holder.bind(it)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // spanCount is read on every call rather than stored, so every position gets the same
        // type: 1 column gives LIST, and 2 or more give GRID.
        return if (layoutManager.spanCount == 1) {
            CollectionViewType.LIST.ordinal
        } else {
            CollectionViewType.GRID.ordinal
        }
    }

    /**
     * itemId decides whether two entries are the same item, for moves and inserts. equals decides
     * whether a matched item must be rebound.
     */
    private object CollectionComparator : DiffUtil.ItemCallback<CollectionItem>() {
        override fun areItemsTheSame(oldItem: CollectionItem, newItem: CollectionItem): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: CollectionItem, newItem: CollectionItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Each bind sets every view it touches, because RecyclerView reuses holders across items.
     */
    class GridViewHolder(
        private val binding: ItemCollectionGridDynamicBinding,
        private val onContentClickListener: ((CollectionItem) -> Unit)? = null,
        private val onMoreMenuClickListener: ((CollectionItem) -> Unit)? = null,
        private val onDownloadClickListener: ((CollectionItem) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CollectionItem) {
            with(data) {
                if (isDownloaded) {
                    // Inside the inner with(binding) below, progressReading is the progress bar
                    // view, not this field, because the innermost receiver wins. Example:
                    // progressReading 9 and maxPage 20 give currentProgress 10 and "50%". A value
                    // of 0 stays 0 and gives "0%".
                    val currentProgress = if (progressReading > 0) (progressReading + 1) else progressReading
                    val totalPages = maxPage
                    // toInt truncates, so 1 of 3 pages shows "33%".
                    val percent = "${(currentProgress.toDouble()/totalPages.toDouble() * 100).toInt()}%"
                    with(binding){
                        btnCollectionDownload.visibility = View.GONE
                        viewAlpha.visibility = View.GONE
                        containerProgress.visibility = View.VISIBLE
                        // max is set before the progress, because ProgressBar clamps progress to
                        // its current max.
                        progressReading.max = totalPages
                        progressReading.setProgress(currentProgress, true)
                        tvReadingProgress.text = percent
                    }
                } else {
                    // Items not yet downloaded show the download button and the overlay, and hide
                    // the reading progress.
                    with(binding){
                        btnCollectionDownload.visibility = View.VISIBLE
                        viewAlpha.visibility = View.VISIBLE
                        containerProgress.visibility = View.GONE
                    }
                }

                with(binding) {
                    tvCollectionTitle.text = itemName.capitalizeEachLetter()
                    // The second text line shows issueNumber.
                    tvCollectionAuthor.text = issueNumber.capitalizeEachLetter()
                    containerCollectionPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
                    // The small thumbnail request is shown while the full image loads. The
                    // placeholder drawable shows until either one arrives, and
                    // DiskCacheStrategy.ALL keeps both the source and resized images on disk.
                    // Loading into the same ImageView replaces any earlier request made for that
                    // recycled view.
                    val thumbnailRequest = Glide.with(ivCollectionBook)
                        .load(thumbnail)
                    Glide.with(ivCollectionBook)
                        .load(image)
                        .placeholder(R.drawable.placeholder_product)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(
                            thumbnailRequest
                        )
                        .into(ivCollectionBook)

                    // Listeners are set again on every bind so that each one captures the item now
                    // shown, not the item this holder showed before.
                    ivCollectionMore.setOnClickListener {
                        onMoreMenuClickListener?.invoke(data)
                    }
                    btnCollectionDownload.setOnClickListener {
                        onDownloadClickListener?.invoke(data)
                    }
                    root.setOnClickListener {
                        onContentClickListener?.invoke(data)
                    }
                }
            }
        }
    }

    /**
     * Mirrors GridViewHolder with the list-row binding; any change to one bind should be made to
     * the other.
     */
    class ListViewHolder(
        private val binding: ItemCollectionListDynamicBinding,
        private val onContentClickListener: ((CollectionItem) -> Unit)? = null,
        private val onMoreMenuClickListener: ((CollectionItem) -> Unit)? = null,
        private val onDownloadClickListener: ((CollectionItem) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CollectionItem) {
            with(data) {

                if (isDownloaded) {
                    // As in the grid holder, progressReading inside with(binding) is the view.
                    // Example: progressReading 4 and maxPage 10 give currentProgress 5 and "50%".
                    val currentProgress = if (progressReading > 0) (progressReading + 1) else progressReading
                    val totalPages = maxPage
                    val percent = "${(currentProgress.toDouble()/totalPages.toDouble() * 100).toInt()}%"
                    with(binding){
                        btnCollectionDownload.visibility = View.GONE
                        viewAlpha.visibility = View.GONE
                        containerProgress.visibility = View.VISIBLE
                        // max goes before setProgress so that the new value is not clamped to an
                        // older, smaller max.
                        progressReading.max = totalPages
                        progressReading.setProgress(currentProgress, true)
                        tvReadingProgress.text = percent
                    }
                } else {
                    // All three views are set in both branches so that a reused row never shows
                    // state left from another item.
                    with(binding){
                        btnCollectionDownload.visibility = View.VISIBLE
                        viewAlpha.visibility = View.VISIBLE
                        containerProgress.visibility = View.GONE
                    }
                }

                with(binding) {
                    tvCollectionTitle.text = itemName.capitalizeEachLetter()
                    tvCollectionAuthor.text = issueNumber.capitalizeEachLetter()
                    containerCollectionPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
                    val thumbnailRequest = Glide.with(ivCollectionBook)
                        .load(thumbnail)
                    // The full image loads with the thumbnail as a preview and the placeholder
                    // drawable as a fallback.
                    Glide.with(ivCollectionBook)
                        .load(image)
                        .placeholder(R.drawable.placeholder_product)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(
                            thumbnailRequest
                        )
                        .into(ivCollectionBook)

                    ivCollectionMore.setOnClickListener {
                        onMoreMenuClickListener?.invoke(data)
                    }
                    btnCollectionDownload.setOnClickListener {
                        onDownloadClickListener?.invoke(data)
                    }
                    // The whole row opens the item. The more icon and the download button have
                    // their own listeners, so a tap on one of them is not also reported as a
                    // content click.
                    root.setOnClickListener {
                        onContentClickListener?.invoke(data)
                    }
                }
            }
        }
    }
}
