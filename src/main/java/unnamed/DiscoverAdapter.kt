/*
 * Renders a list of discover items in one of four card layouts, chosen by each item's view child
 * type. getItemViewType turns that type into a layout resource id. onCreateViewHolder inflates the
 * matching binding and wraps it in a holder, and onBindViewHolder repeats the same lookup, casts
 * the holder and fills the views. The three nullable listener fields are read inside click lambdas
 * when a tap happens, so they may be assigned after binding. Holders also receive whatever
 * listener value exists when they are created. List diffing goes through the shared comparator in
 * the companion object.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemCatalogHorizontalCardBinding
import com.torberio.scoop.databinding.ItemCatalogVerticalCardBinding
import com.torberio.scoop.databinding.ItemDiscoverCategoryBinding
import com.torberio.scoop.databinding.ItemDiscoverIconTypeBinding
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.domain.model.discovery.type.DiscoverViewChildType
import com.torberio.scoop.presentation.uikit.extension.dpToPx
import com.torberio.scoop.presentation.uikit.extension.loadImage
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct2
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible

class DiscoverAdapter : ListAdapter<DiscoverItem, RecyclerView.ViewHolder>(comparator) {

    /**
     * Shared by the vertical and horizontal catalog cards and called with the tapped item; while
     * null, taps on those cards do nothing.
     */
    var catalogListener: ProductDetailNavigator? = null
    var categoryListener: CategoryClickListener? = null
    var iconListener: IconClickListener? = null

    /**
     * Returns the layout resource id itself as the view type. The when has no else branch, so it
     * must cover every DiscoverViewChildType, and a new child type needs a branch here and a
     * matching one in onCreateViewHolder.
     */
    override fun getItemViewType(i: Int): Int {
        val viewType = getItem(i).viewType
        return when (viewType) {
            DiscoverViewChildType.ViewIcon -> ResourceIds2.item_discover_icon_type
            DiscoverViewChildType.ViewHorizontalCard -> ResourceIds2.item_catalog_horizontal_card
            DiscoverViewChildType.ViewVerticalCard -> ResourceIds2.item_catalog_vertical_card
            DiscoverViewChildType.ViewCategory -> ResourceIds2.item_discover_category
        }
    }

    /**
     * Recomputes the view type so that each cast below matches the holder class that
     * onCreateViewHolder built for the same id; a mismatch would fail with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val itemViewType = getItemViewType(i)
        if (itemViewType == ResourceIds2.item_catalog_vertical_card) {
            val viewHolder = holder as CatalogVerticalViewHolder
            val item = getItem(i)
            val binding: ItemCatalogVerticalCardBinding = viewHolder.binding
            val audioSummary = item.audioSummary
            // A missing audio summary counts as not audio.
            val isAudio = audioSummary?.available ?: false
            val ivCatalog = binding.ivCatalog
            val layoutParams = ivCatalog.layoutParams
            // With no layout params the branch falls through to the NullPointerException below,
            // and nothing in this card is bound.
            if (layoutParams != null) {
                val itemView = viewHolder.itemView
                // Audio items get a wider cover: 140dp instead of 104dp, converted to pixels with
                // the item view's context.
                val dpValue = if (isAudio) {
                    dpToPx(140, itemView.context)
                } else {
                    dpToPx(104, itemView.context)
                }
                layoutParams.width = dpValue
                // Assigning layoutParams back makes the view pick up the changed width.
                ivCatalog.layoutParams = layoutParams
                val catalogImage: ImageView = binding.ivCatalog
                loadImageProduct2(catalogImage, item.image, isAudio)
                binding.tvAuthor.text = item.author
                binding.tvCatalogName.text = item.name
                binding.tvPrice.text = item.priceIdr
                val hasDiscount = item.hasDiscount
                val tvPercentageDiscount: TextView = binding.tvPercentageDiscount
                // Both outcomes set visibility, because a recycled holder may still show the
                // discount views of the item it displayed before.
                if (hasDiscount) {
                    tvPercentageDiscount.text = item.discountPercentage
                    binding.tvPriceDiscount.text = item.discountPriceIdr
                    setVisible(binding.tvPercentageDiscount)
                    setVisible(binding.tvPriceDiscount)
                    // ORs one extra flag into the existing paint flags, so any flags already set
                    // are kept.
                    binding.tvPriceDiscount.paintFlags = binding.tvPriceDiscount.paintFlags or 16
                } else {
                    setInvisible(tvPercentageDiscount)
                    setInvisible(binding.tvPriceDiscount)
                }
                val root: ConstraintLayout = binding.root
                // catalogListener is looked up when the tap happens, not when the card is bound.
                setAnimatedOnClickListener(root) { catalogListener?.invoke(item) }
                // The composition strategy is set before setContent, and the labels content gets
                // the item, the audio flag and a layout argument (1 here, 0 for the horizontal
                // card).
                binding.composeProductLabels.setViewCompositionStrategy(DefaultCompositionStrategy)
                binding.composeProductLabels.setContent(
                    ComposableLambdaKt.composableLambdaInstance(477142863, true, DiscoverCardLabels(item, isAudio, 1))
                )
                return
            }
            // Reached only when ivCatalog has no layout params.
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
        if (itemViewType == ResourceIds2.item_catalog_horizontal_card) {
            val viewHolder = holder as CatalogHorizontalViewHolder
            val item = getItem(i)
            val binding: ItemCatalogHorizontalCardBinding = viewHolder.binding
            val audioSummary = item.audioSummary
            // Same null-safe audio check as the vertical card, written out explicitly.
            val hasAudio = audioSummary != null && audioSummary.available
            val ivCatalog = binding.ivCatalog
            val layoutParams = ivCatalog.layoutParams
            if (layoutParams != null) {
                val itemView = viewHolder.itemView
                // Here the height changes: 68dp for audio items and 92dp otherwise.
                val dpValue = if (hasAudio) {
                    dpToPx(68, itemView.context)
                } else {
                    dpToPx(92, itemView.context)
                }
                layoutParams.height = dpValue
                ivCatalog.layoutParams = layoutParams
                val catalogImage: ImageView = binding.ivCatalog
                // This layout binds no discount views; only the base price is shown.
                loadImageProduct2(catalogImage, item.image, hasAudio)
                binding.tvAuthor.text = item.author
                binding.tvCatalogName.text = item.name
                binding.tvPrice.text = item.priceIdr
                val root: ConstraintLayout = binding.root
                setAnimatedOnClickListener(root) { catalogListener?.invoke(item) }
                binding.composeProductLabels.setViewCompositionStrategy(DefaultCompositionStrategy)
                binding.composeProductLabels.setContent(
                    ComposableLambdaKt.composableLambdaInstance(252854113, true, DiscoverCardLabels(item, hasAudio, 0))
                )
                return
            }
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
        if (itemViewType == ResourceIds2.item_discover_icon_type) {
            val viewHolder = holder as DiscoverIconTypeViewHolder
            val item = getItem(i)
            val binding: ItemDiscoverIconTypeBinding = viewHolder.binding
            binding.tvBrand.text = item.name
            val imageResId = item.imageResId
            val ivBrand: ImageView
            // Falls back to the remote image when the local resource cannot be loaded
            if (imageResId != null) {
                // The stored resource id is narrowed to Int before it is handed to loadImage.
                val intValue = imageResId.toInt()
                val brandImage = binding.ivBrand
                if (loadImage(brandImage, intValue) == null) {
                    ivBrand = binding.ivBrand
                    loadImage(ivBrand, item.image)
                }
            } else {
                ivBrand = binding.ivBrand
                loadImage(ivBrand, item.image)
            }
            val root = binding.root
            // iconListener is looked up when the tap happens, so it can be set after binding.
            setAnimatedOnClickListener(root) { iconListener?.invoke(item) }
            return
        }
        if (itemViewType == ResourceIds2.item_discover_category) {
            val viewHolder = holder as DiscoverCategoryViewHolder
            val item = getItem(i)
            val binding: ItemDiscoverCategoryBinding = viewHolder.binding
            binding.tvTitle.text = item.name
            val imageResId = item.imageResId
            if (imageResId != null) {
                val intValue = imageResId.toInt()
                // Category art comes only from a local resource; there is no remote fallback as
                // there is for icons.
                binding.ivCategory.setImageResource(intValue)
            } else {
                // Clearing the drawable stops a recycled holder from showing the previous item's
                // image.
                binding.ivCategory.setImageDrawable(null)
            }
            val clCategory = binding.clCategory
            val context = binding.root.context
            val itemType: ItemType? = item.itemType
            // A null itemType gives -1; otherwise the enum ordinal indexes the switch-mapping
            // table. Cases 1 to 3 pick the book, magazine or newspaper background, and any other
            // value, including -1, falls back to the book background.
            val typeIndex = if (itemType == null) -1 else CategoryTypeMapping.EnumSwitchMapping0[itemType.ordinal]
            clCategory.background = ContextColorResolver.getDrawable(
                context,
                when (typeIndex) {
                    1 -> DrawableIds.bg_discover_category_book
                    2 -> DrawableIds.bg_discover_category_magazine
                    3 -> DrawableIds.bg_discover_category_newspaper
                    else -> DrawableIds.bg_discover_category_book
                }
            )
            val root: CardView = binding.root
            // categoryListener is looked up when the tap happens.
            setAnimatedOnClickListener(root) { categoryListener?.invoke(item) }
        }
    }

    /**
     * i is the layout id returned by getItemViewType. Each holder is given the listener field as
     * it stands at this moment.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        if (i == ResourceIds2.item_catalog_vertical_card) {
            val binding = ItemCatalogVerticalCardBinding.inflate(LayoutInflater.from(group.context), group, false)
            return CatalogVerticalViewHolder(binding, catalogListener)
        }
        if (i == ResourceIds2.item_catalog_horizontal_card) {
            val binding = ItemCatalogHorizontalCardBinding.inflate(LayoutInflater.from(group.context), group, false)
            return CatalogHorizontalViewHolder(binding, catalogListener)
        }
        if (i == ResourceIds2.item_discover_icon_type) {
            val binding = ItemDiscoverIconTypeBinding.inflate(LayoutInflater.from(group.context), group, false)
            return DiscoverIconTypeViewHolder(binding, iconListener)
        }
        // Any id other than the four known layouts throws here.
        if (i != ResourceIds2.item_discover_category) {
            throw Exception("there's no item view type")
        }
        val binding = ItemDiscoverCategoryBinding.inflate(LayoutInflater.from(group.context), group, false)
        return DiscoverCategoryViewHolder(binding, categoryListener)
    }

    companion object {
        /**
         * One comparator instance is shared by every adapter and drives ListAdapter's diffing.
         */
        val comparator: DiffComparator = CollectionDiffCallback(3)
    }
}
