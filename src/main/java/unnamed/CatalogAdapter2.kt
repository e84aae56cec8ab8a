/*
 * Binds paged catalog items into either grid or list rows, and picks the row layout from the
 * supplied GridLayoutManager rather than from each item. getItemViewType fixes the type,
 * onCreateViewHolder inflates the matching binding and wraps it with the shared click listener,
 * and onBindViewHolder fills that binding from the item at the position. Both row kinds show the
 * cover, download marker, name, labels, author and reading progress, and send taps to the
 * listener's onItemClick and onMoreClick.
 */
package unnamed

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torberio.scoop.databinding.ItemCatalogGridBinding
import com.torberio.scoop.databinding.ItemCatalogListBinding
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import com.torberio.scoop.presentation.uikit.extension.dpToPx
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct2
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone

class CatalogAdapter2(
    private val listener: ItemClickListener,
    private val gridLayoutManager: GridLayoutManager?
) : PagingDataAdapter<ItemCollectionUiModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * A single shared diff callback is given to PagingDataAdapter so it can work out the
         * changes between submitted pages.
         */
        private val diffCallback = CollectionDiffCallback(1)
    }

    /**
     * The position is ignored, so every row has the same type at any moment. A vertical manager
     * (orientation 1, RecyclerView's VERTICAL) gives LIST, and a horizontal or absent manager
     * gives GRID.
     */
    override fun getItemViewType(position: Int): Int {
        return if (gridLayoutManager?.orientation == 1) LayoutViewType.LIST.type
        else LayoutViewType.GRID.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions out of range are skipped, and a null item, such as a paging placeholder,
        // leaves the holder's previous content in place.
        if (position in 0 until itemCount) {
            getItem(position)?.let { item ->
                if (holder is GridViewHolder) {
                    val itemBinding = holder.binding
                    val isAvailable = item.audioSummary?.available.orFalse()
                    itemBinding.ivCatalog.apply {
                        loadImageProduct2(item.image, isAvailable)
                        // Alpha, visibility and listeners are set on every bind because recycled
                        // holders keep the values from the item they showed before. A file that is
                        // not yet downloaded is dimmed to 0.2 and shows the download icon.
                        alpha = if (item.isFileAlreadyDownload) 1f else 0.2f
                    }
                    itemBinding.ivDownload.setVisibleOrGone(!item.isFileAlreadyDownload)

                    itemBinding.tvCatalogName.text = item.name
                    itemBinding.composeProductLabels.setViewCompositionStrategy(fvc)
                    itemBinding.composeProductLabels.setContent {
                        ProductLabels(
                            item = item,
                            isAvailable = isAvailable
                        )
                    }

                    itemBinding.tvAuthor.text = item.author

                    itemBinding.progressItem.apply {
                        max = 100
                        // percentageProgress is measured against a max of 100, so 45 fills 45
                        // percent of the bar. The bar shows only when isShowProgressReading is
                        // true.
                        progress = item.percentageProgress
                    }.setVisibleOrGone(item.isShowProgressReading)

                    // Listeners are rebound on each bind so that each closure captures the current
                    // item and not the one the recycled view held before.
                    itemBinding.root.setOnClickListener {
                        holder.clickListener.onItemClick(item)
                    }
                    itemBinding.ivMore.setOnClickListener {
                        holder.clickListener.onMoreClick(item)
                    }
                    // Taps on viewMore are forwarded through ivMore, so both reach onMoreClick
                    // with the same item.
                    itemBinding.viewMore.setOnClickListener {
                        itemBinding.ivMore.performClick()
                    }

                    return
                }

                if (holder is ListViewHolder) {
                    val itemBinding = holder.binding

                    val isAvailable = item.audioSummary?.available ?: false
                    itemBinding.ivCatalog.apply {
                        // Audio items get a shorter cover
                        layoutParams = layoutParams.also {
                            // Height is reassigned on every bind because the same view may next
                            // hold an item of the other kind. With no audio summary, isAvailable
                            // is false and the cover gets 92 dp.
                            it.height = (if (isAvailable) 68 else 92).dpToPx(holder.itemView.context)
                        }
                        loadImageProduct2(item.image, isAvailable)
                        alpha = if (item.isFileAlreadyDownload) 1f else 0.2f
                    }
                    itemBinding.ivDownload.setVisibleOrGone(!item.isFileAlreadyDownload)

                    itemBinding.tvCatalogName.text = item.name
                    itemBinding.composeProductLabels.setViewCompositionStrategy(fvc)
                    itemBinding.composeProductLabels.setContent {
                        ProductLabels(
                            item = item,
                            isAvailable = isAvailable
                        )
                    }

                    itemBinding.tvAuthor.text = item.author

                    itemBinding.progressItem.apply {
                        max = 100
                        progress = item.percentageProgress
                    }.setVisibleOrGone(item.isShowProgressReading)
                    // The percentage label is hidden when progress is null or zero. For 45 it
                    // reads "45%".
                    itemBinding.tvPercentage.setVisibleOrGone(!item.percentageProgress.isNullOrZero())
                    itemBinding.tvPercentage.text = "${item.percentageProgress}%"

                    itemBinding.root.setOnClickListener {
                        holder.clickListener.onItemClick(item)
                    }
                    itemBinding.ivMore.setOnClickListener {
                        holder.clickListener.onMoreClick(item)
                    }
                    itemBinding.viewMore.setOnClickListener {
                        itemBinding.ivMore.performClick()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LayoutViewType.GRID.type -> {
                val view = ItemCatalogGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GridViewHolder(view, listener)
            }

            LayoutViewType.LIST.type -> {
                val view =
                    ItemCatalogListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListViewHolder(view, listener)
            }

            else -> {
                val view =
                    ItemCatalogListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListViewHolder(view, listener)
            }
        }
    }

    /**
     * Holders only carry the binding and the listener; all content is set in onBindViewHolder.
     */
    class GridViewHolder(
        val binding: ItemCatalogGridBinding,
        val clickListener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root)

    class ListViewHolder(
        val binding: ItemCatalogListBinding,
        val clickListener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root)
}
