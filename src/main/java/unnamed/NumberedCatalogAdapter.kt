/*
 * Shows a list of product responses as cards in a RecyclerView, using one of two layouts chosen
 * for the whole adapter by the numbered flag rather than per item. getItemViewType returns a
 * layout resource id, onCreateViewHolder inflates the matching binding into a holder, and
 * onBindViewHolder casts the holder back by the same id and fills in the image, author, title,
 * Compose labels, price and discount. Each card's click passes the slug to clickListener, or opens
 * the detail screen when no listener is set. items and clickListener are public mutable state that
 * the adapter reads when it binds a card and when a card is clicked.
 */
package unnamed

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.databinding.ItemCatalogHorizontalCardNumberBinding
import com.torberio.scoop.databinding.ItemCatalogVerticalCardBinding
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.torberio.scoop.presentation.uikit.extension.dpToPx
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct2
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone

class NumberedCatalogAdapter(
    val numbered: Boolean,
    val numberVisible: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read inside the click lambda when the click happens, not at bind time, so a listener set
     * after binding still takes effect on cards that are already shown.
     */
    var clickListener: ((String) -> Unit)? = null
    /**
     * getItemCount and onBindViewHolder read this list directly, and reassigning it triggers no
     * notify call here, so the RecyclerView keeps its old rows until its owner notifies it.
     */
    var items: List<DetailProductResponse> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type is the layout resource id itself, and the same id is returned for every
     * position. onCreateViewHolder and onBindViewHolder switch on these same ids, so a new layout
     * needs a branch in all three methods.
     */
    override fun getItemViewType(position: Int): Int {
        return if (numbered) {
            R.layout.item_catalog_horizontal_card_number
        } else {
            R.layout.item_catalog_vertical_card
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This asks getItemViewType again instead of reading holder.itemViewType. Both give the
        // same answer because numbered is a val, and the holder casts below depend on that.
        when (getItemViewType(position)) {
            R.layout.item_catalog_vertical_card -> {
                val catalogHolder = holder as CardViewHolder
                val item = items[position]
                catalogHolder.binding.apply {
                    // A null audioSummary or a null available flag gives false. This one flag sets
                    // the image size, the image loading and the labels.
                    val withThumbnail = item.audioSummary?.available.orFalse()

                    // The card's width is 140dp with a thumbnail and 104dp without one. It is set
                    // on every bind because a recycled holder still has the width from its
                    // previous item.
                    val layoutParams = ivCatalog.layoutParams as ViewGroup.LayoutParams
                    layoutParams.let {
                        it.width =
                            if (withThumbnail) 140.dpToPx(holder.itemView.context) else 104.dpToPx(
                                holder.itemView.context
                            )
                        ivCatalog.layoutParams = it
                    }

                    ivCatalog.loadImageProduct2(item.imageNormal, withThumbnail)

                    tvAuthor.text = item.author
                    tvCatalogName.text = item.name.capitalizeEachLetter()

                    composeProductLabels.apply {
                        // The composition survives recycling inside the pool and is disposed when
                        // the view leaves the window or is released from the pool. setContent
                        // replaces the previous item's labels on each rebind.
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                        )
                        setContent {
                            ProductLabels(
                                item = item,
                                hasThumbnail = withThumbnail,
                                showDescription = false
                            )
                        }
                    }

                    // orZero turns missing prices into 0, so the price helpers always get numbers.
                    val price = item.priceIdr.orZero()
                    val discountPrice = item.discountPriceIdr.orZero()

                    tvPrice.text = mapCatalogPrice(price, discountPrice)
                    if (hasDiscount(price, discountPrice)) {
                        tvPriceDiscount.text = mapCatalogDiscountPrice(price, discountPrice)
                        tvPercentageDiscount.text = mapDiscountPercentage(price, discountPrice)

                        // OR adds the strike-through flag and keeps the TextView's other paint
                        // flags, so the original price is drawn crossed out.
                        tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvPriceDiscount.setVisible()
                        tvPercentageDiscount.setVisible()
                    } else {
                        tvPriceDiscount.setInvisible()
                        tvPercentageDiscount.setInvisible()
                    }

                    catalogHolder.itemView.setOnClickListener {
                        // invoke returns Unit when a listener is set, so the elvis branch runs
                        // only when clickListener is null. It then opens DetailProductActivity with
                        // the slug itself.
                        clickListener?.invoke(item.slug) ?: let {
                            DetailProductActivity.start(catalogHolder.itemView.context, item.slug)
                        }
                    }
                }
            }

            R.layout.item_catalog_horizontal_card_number -> {
                val catalogHolder = holder as NumberCardViewHolder
                val item = items[position]
                catalogHolder.binding.apply {
                    // This is a one-based rank taken from the holder's adapter position: position
                    // 0 shows "1" and position 9 shows "10".
                    val itemNumber = catalogHolder.bindingAdapterPosition + 1
                    val withThumbnail = item.audioSummary?.available.orFalse()

                    // apply returns the TextView itself, so setVisibleOrGone acts on the number
                    // view after its text and size are set.
                    tvNumber.apply {
                        text = itemNumber.toString()
                        // The two-digit number gets a smaller text size
                        textSize = if (itemNumber == 10) 60f else 80f
                    }.setVisibleOrGone(numberVisible)

                    // With the number shown, the 64dp start margin leaves room for the large digit
                    // beside the card. Without it, the card uses the 16dp default.
                    layoutCatalog.let { container ->
                        val marginNumber = container.resources.getDimensionPixelSize(R.dimen.dimen_64dp)
                        val marginDefault = container.resources.getDimensionPixelSize(R.dimen.dimen_16dp)
                        (container.layoutParams as ViewGroup.MarginLayoutParams).let {
                            it.marginStart = if (numberVisible) marginNumber else marginDefault
                            container.layoutParams = it
                        }
                    }

                    val layoutParams = ivCatalog.layoutParams as ViewGroup.LayoutParams
                    layoutParams.let {
                        // In this layout the image's height changes instead of its width: 68dp
                        // with a thumbnail and 92dp without one. It is reset on every bind for the
                        // same recycling reason as the vertical card.
                        it.height =
                            if (withThumbnail) 68.dpToPx(holder.itemView.context) else 92.dpToPx(
                                holder.itemView.context
                            )
                        ivCatalog.layoutParams = it
                    }

                    ivCatalog.loadImageProduct2(item.imageNormal, withThumbnail)

                    tvAuthor.text = item.author
                    tvCatalogName.text = item.name.capitalizeEachLetter()

                    composeProductLabels.apply {
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                        )
                        setContent {
                            ProductLabels(
                                item = item,
                                showDescription = false,
                                hasThumbnail = withThumbnail,
                            )
                        }
                    }

                    val price = item.priceIdr.orZero()
                    val discountPrice = item.discountPriceIdr.orZero()

                    tvPrice.text = mapCatalogPrice(price, discountPrice)
                    if (hasDiscount(price, discountPrice)) {
                        tvPriceDiscount.text = mapCatalogDiscountPrice(price, discountPrice)
                        tvPercentageDiscount.text = mapDiscountPercentage(price, discountPrice)

                        tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvPriceDiscount.setVisible()
                        tvPercentageDiscount.setVisible()
                    } else {
                        tvPriceDiscount.setInvisible()
                        tvPercentageDiscount.setInvisible()
                    }

                    catalogHolder.itemView.setOnClickListener {
                        // This follows the same rule as the vertical card: a set listener gets the
                        // slug, and otherwise the detail screen opens with it.
                        clickListener?.invoke(item.slug) ?: let {
                            DetailProductActivity.start(catalogHolder.itemView.context, item.slug)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the layout id from getItemViewType. Any other id throws
        // IllegalArgumentException. The bindings are inflated with attachToParent false so that
        // RecyclerView can attach them itself.
        return when (viewType) {
            R.layout.item_catalog_vertical_card -> {
                CardViewHolder(
                    ItemCatalogVerticalCardBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            R.layout.item_catalog_horizontal_card_number -> {
                NumberCardViewHolder(
                    ItemCatalogHorizontalCardNumberBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. It only exposes the
     * binding that onBindViewHolder fills.
     */
    inner class CardViewHolder(val binding: ItemCatalogVerticalCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NumberCardViewHolder(val binding: ItemCatalogHorizontalCardNumberBinding) :
        RecyclerView.ViewHolder(binding.root)
}
