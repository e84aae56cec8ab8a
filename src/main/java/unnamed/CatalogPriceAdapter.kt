/*
 * Binds paged catalog items to either a grid card or a list row, with the layout chosen from the
 * grid layout manager's current span count. getItemViewType picks the type, and onCreateViewHolder
 * inflates the matching binding and gives each holder the adapter's clickListener.
 * onBindViewHolder fills the text, image, Compose labels and discount views from the item.
 * CatalogItemDiff lets paging match items by slug and skip rebinding unchanged ones.
 */
package unnamed

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemCatalogPriceGridBinding
import com.torberio.scoop.databinding.ItemCatalogPriceListBinding
import com.torberio.scoop.domain.model.catalog.CatalogItemUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import com.torberio.scoop.presentation.uikit.extension.dpToPx
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct2
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.domain.model.metaitem.MetaFileType.Companion.toPublicationType
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.DiffUtil

/**
 * layoutManager may be null; then no row ever reports a single span, so every row is created as a
 * grid card.
 */
class CatalogPriceAdapter(
    val layoutManager: GridLayoutManager?
) : PagingDataAdapter<CatalogItemUiModel, RecyclerView.ViewHolder>(CatalogItemDiff) {
    /**
     * Each holder copies this listener when it is created, so it must be assigned before the first
     * holders are inflated; a later assignment reaches only holders created afterwards. Null means
     * taps do nothing.
     */
    var clickListener: ((collectionUiModel: CatalogItemUiModel) -> Unit)? = null

    /**
     * The span count is read on each call, so rows switch layout only when RecyclerView asks for
     * their type again. Example: spanCount 1 gives LIST, while spanCount 2 or a null layoutManager
     * gives GRID.
     */
    override fun getItemViewType(position: Int): Int {
        // A single span means the catalog is shown as a list
        return if (layoutManager?.spanCount == 1) {
            LayoutViewType.LIST.type
        } else {
            LayoutViewType.GRID.type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and the row is then left
        // untouched. The call also lets paging load data around this position.
        getItem(position)?.let { item ->
            when (holder) {
                is GridViewHolder -> {
                    holder.binding.apply {
                        // A missing audio summary counts as no audio; this flag drives both the
                        // image loader and the labels.
                        val isAudioAvailable = item.audioSummary?.available.orFalse()
                        ivCatalog.loadImageProduct2(item.image, isAudioAvailable)
                        tvCatalogAuthor.text = item.author
                        // Only the grid card capitalizes the title; the list row shows the name as
                        // given.
                        tvCatalogTitle.text = item.name.capitalizeEachLetter()
                        tvPrice.text = item.priceIdr
                        // The composition outlives detaching and recycling and is disposed only
                        // with the view tree's lifecycle, so a rebind just replaces the content
                        // passed to setContent.
                        composeProductLabels.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        composeProductLabels.setContent {
                            ProductLabels(item.fileType.toPublicationType(), isAudioAvailable, item.isAdultContent)
                        }

                        // Both discount views are set on every bind because holders are reused;
                        // without the else branch a recycled row would keep the previous item's
                        // discount.
                        if (item.hasDiscount) {
                            tvPercentageDiscount.text = item.discountPercentage
                            tvPriceDiscount.text = item.discountPriceIdr
                            tvPercentageDiscount.setVisible()
                            tvPriceDiscount.setVisible()
                            tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            tvPercentageDiscount.setInvisible()
                            tvPriceDiscount.setInvisible()
                        }
                        // The listener is replaced on each bind so a tap reports the item now
                        // bound, not one from an earlier use of this holder.
                        root.setAnimatedOnClickListener {
                            holder.clickListener?.invoke(item)
                        }
                    }
                }

                is ListViewHolder -> {
                    holder.binding.apply {
                        val isAudioAvailable = item.audioSummary?.available.orFalse()

                        (ivCatalog.layoutParams as ViewGroup.LayoutParams).let { params ->
                            if (isAudioAvailable) params.height = 68.dpToPx(holder.itemView.context)
                            else params.height = 92.dpToPx(holder.itemView.context)
                            ivCatalog.layoutParams = params
                        }

                        ivCatalog.loadImageProduct2(item.image, isAudioAvailable)
                        tvAuthor.text = item.author
                        tvCatalogName.text = item.name
                        composeProductLabels.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        composeProductLabels.setContent {
                            ProductLabels(item.fileType.toPublicationType(), isAudioAvailable, item.isAdultContent)
                        }
                        tvPrice.text = item.priceIdr

                        if (item.hasDiscount) {
                            tvPercentageDiscount.text = item.discountPercentage
                            tvPriceDiscount.text = item.discountPriceIdr
                            tvPercentageDiscount.setVisible()
                            tvPriceDiscount.setVisible()
                            tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            tvPercentageDiscount.setInvisible()
                            tvPriceDiscount.setInvisible()
                        }
                        root.setAnimatedOnClickListener {
                            holder.clickListener?.invoke(item)
                        }
                    }
                }
            }


        }
    }

    /**
     * viewType comes from getItemViewType; any value other than GRID or LIST falls back to a list
     * row. Views are inflated without attaching, and RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LayoutViewType.GRID.type) with(parent) {
            GridViewHolder(
                ItemCatalogPriceGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                clickListener = clickListener
            )
        } else if (viewType == LayoutViewType.LIST.type) with(parent) {
            ListViewHolder(
                ItemCatalogPriceListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                clickListener = clickListener
            )
        } else {
            ListViewHolder(
                ItemCatalogPriceListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                clickListener = clickListener
            )
        }
    }

    class GridViewHolder(
        val binding: ItemCatalogPriceGridBinding,
        val clickListener: ((collectionUiModel: CatalogItemUiModel) -> Unit)? = null,
    ) : RecyclerView.ViewHolder(binding.root)

    class ListViewHolder(
        val binding: ItemCatalogPriceListBinding,
        val clickListener: ((collectionUiModel: CatalogItemUiModel) -> Unit)? = null,
    ) : RecyclerView.ViewHolder(binding.root)

    /** Items are the same when their slugs are; contents when every field is. */
    private object CatalogItemDiff : DiffUtil.ItemCallback<CatalogItemUiModel>() {
        /**
         * Slug acts as the identity, so two entries with the same slug are treated as one item
         * that moved or changed.
         */
        override fun areItemsTheSame(oldItem: CatalogItemUiModel, newItem: CatalogItemUiModel) = oldItem.slug == newItem.slug

        override fun areContentsTheSame(oldItem: CatalogItemUiModel, newItem: CatalogItemUiModel) = oldItem == newItem
    }
}
