/*
 * A paging adapter that shows library collection items either as grid cards or as list rows. It
 * picks the layout from the GridLayoutManager's span count each time RecyclerView asks for a view
 * type. Both view holders fill in the cover, the download state, the premium badge, the Compose
 * labels and the reading progress. They send taps to CatalogListener. itemDiffCallBack matches
 * items by itemId and compares their contents with equals.
 */
package com.torberio.scoop.presentation.library.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import com.torberio.scoop.domain.model.metaitem.MetaFileType.Companion.toPublicationType
import com.torberio.scoop.presentation.R
import com.torberio.scoop.presentation.databinding.ItemCatalogGridBinding
import com.torberio.scoop.presentation.databinding.ItemCatalogListBinding
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import unnamed.ProductLabels

/**
 * Click handlers use safe calls, so a null listener makes taps do nothing. A null layoutManager
 * makes every item use the grid layout.
 */
class CatalogLibraryAdapter(
    private var listener: CatalogListener?,
    private val layoutManager: GridLayoutManager?
) : PagingDataAdapter<ItemCollectionUiModel, RecyclerView.ViewHolder>(itemDiffCallBack) {

    /**
     * The position is ignored, so every item gets the same type. For example, a span count of 1
     * gives LIST, 3 gives GRID, and no layout manager gives GRID.
     */
    override fun getItemViewType(position: Int): Int {
        val mode = layoutManager?.spanCount?.let {
            if (it == 1) {
                LayoutViewType.LIST
            } else {
                LayoutViewType.GRID
            }
        } ?: LayoutViewType.GRID
        return mode.type
    }

    /**
     * Any unrecognised view type falls back to the list holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LayoutViewType.GRID.type -> {
                CatalogGridViewHolder(
                    ItemCatalogGridBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    listener
                )
            }

            LayoutViewType.LIST.type -> {
                CatalogListViewHolder(
                    ItemCatalogListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    listener
                )
            }

            else -> CatalogListViewHolder(
                ItemCatalogListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                listener
            )

        }

    }

    /**
     * Paging can return null for a placeholder position; in that case the holder is not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            when (holder) {
                is CatalogGridViewHolder -> {
                    holder.bind(it)
                }

                is CatalogListViewHolder -> {
                    holder.bind(it)
                }
            }
        }
    }


    class CatalogGridViewHolder(
        private val binding: ItemCatalogGridBinding,
        private val listener: CatalogListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemCollectionUiModel) {

            binding.apply {
                ivCatalog.loadImageProduct(
                    item.image
                )
                // When the file is not yet downloaded, the cover is dimmed to 0.2 and the download
                // icon is shown.
                ivCatalog.alpha = if (item.isFileAlreadyDownload) 1.0f  else 0.2f
                ivDownload.setVisibleOrGone(!item.isFileAlreadyDownload)
                ivPremium.setVisibleOrGone(item.isPremium)

                tvCatalogName.text = item.name
                tvAuthor.text = item.author
                showLabels(root, item)

                progressItem.apply {
                    // max is set before progress because ProgressBar clamps progress to the
                    // current max. A stale smaller max would cut the value down.
                    max = item.maxPage
                    progress = item.progressReading
                    setVisibleOrGone(item.isShowProgressReading)
                }
                root.setOnClickListener {
                    listener?.onItemClicked(item)
                }

                ivMore.setOnClickListener {
                    listener?.onItemChoiceClicked(item)
                }
                viewMore.setOnClickListener {
                    // Tapping viewMore forwards to ivMore, so both views call onItemChoiceClicked.
                    ivMore.performClick()
                }

            }
        }
    }


    class CatalogListViewHolder(
        private val binding: ItemCatalogListBinding,
        private val listener: CatalogListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemCollectionUiModel) {
            binding.apply {
                ivCatalog.loadImageProduct(
                    item.image
                )
                // As in the grid card, a missing download dims the cover to 0.2 alpha.
                ivCatalog.alpha = if (item.isFileAlreadyDownload) 1.0f  else 0.2f


                binding.ivDownload.setVisibleOrGone(!item.isFileAlreadyDownload)
                binding.tvCatalogName.text = item.name
                binding.ivPremium.setVisibleOrGone(item.isPremium)
                binding.tvAuthor.text = item.author
                showLabels(root, item)
                binding.progressItem.apply {
                    // Same order as the grid holder: the max page is set first so the progress
                    // value is not clamped.
                    max = item.maxPage
                    progress = item.progressReading
                    setVisibleOrGone(item.isShowProgressReading)
                }
                binding.tvPercentage.apply {
                    // A zero percentage hides the label.
                    setVisibleOrGone(item.percentageProgress > 0)
                    // The text is set even while hidden. For example, 45 becomes "45%", and 0 or
                    // below keeps the label gone.
                    text = "${item.percentageProgress}%"
                }


                root.setOnClickListener {
                    listener?.onItemClicked(item)
                }
                ivMore.setOnClickListener {
                    listener?.onItemChoiceClicked(item)
                }

                // The larger viewMore area forwards its tap to ivMore, so both views open the
                // item's choices.
                viewMore.setOnClickListener {
                    ivMore.performClick()
                }

            }
        }
    }

    interface CatalogListener {
        fun onItemClicked(item: ItemCollectionUiModel)
        fun onItemChoiceClicked(item: ItemCollectionUiModel)
    }

    /**
     * Holds the shared label renderer and a single diff callback that every adapter instance uses.
     */
    companion object {
        /** The item's format, audio and 17+ labels, in the row's label view. */
        private fun showLabels(row: android.view.View, item: ItemCollectionUiModel) =
            row.findViewById<ComposeView>(R.id.composeProductLabels).setContent {
                // Both item layouts must contain a ComposeView with id composeProductLabels. Audio
                // counts as available only when audioSummary is non-null and its available flag is
                // true. Each bind replaces the view's composed content.
                ProductLabels(item.metaFileType.toPublicationType(), item.audioSummary?.available == true, item.isAdultContent)
            }

        private val itemDiffCallBack = object : DiffUtil.ItemCallback<ItemCollectionUiModel>() {
            override fun areItemsTheSame(
                oldItem: ItemCollectionUiModel, newItem: ItemCollectionUiModel
            ): Boolean {
                // Matching on itemId lets DiffUtil treat an item that moved or changed as the same
                // row rather than a removal plus an insertion.
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(
                oldItem: ItemCollectionUiModel, newItem: ItemCollectionUiModel
            ): Boolean {
                // Uses the model's equals, so any difference it detects causes the row to be
                // rebound.
                return oldItem == newItem
            }

        }
    }
}
