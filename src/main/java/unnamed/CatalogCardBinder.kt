/*
 * Fills one catalog product card, vertical or horizontal depending on type, and is called as a
 * plain function with the view binding. Both branches do the same steps in the same order. They
 * size the cover by whether an audio summary is available, load the image, and set the author and
 * capitalised title. Then they host the label composable, format prices through PriceFormatter,
 * show or hide the discount views, and attach the click callback.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.databinding.ItemCatalogHorizontalCardBinding
import com.torberio.scoop.databinding.ItemCatalogVerticalCardBinding
import com.torberio.scoop.presentation.uikit.extension.dpToPx
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct2
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible

/**
 * A type of 0 picks the vertical card and any other value picks the horizontal one. The object
 * passed to invoke must be the matching binding class, because each branch casts it
 * unconditionally and a mismatch throws ClassCastException.
 */
class CatalogCardBinder(
    val product: DetailProductResponse,
    val onProductClick : () -> Unit,
    val type: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(type){
            0 -> {
                val verticalBinding = p1 as ItemCatalogVerticalCardBinding

                // The root is fixed at 294dp, converted with the root's context. The params are
                // changed in place and then assigned back, so the view requests a new layout.
                verticalBinding.root.layoutParams = verticalBinding.root.layoutParams.apply {
                    height = 294.dpToPx(verticalBinding.root.context)
                }

                val isAudio = product.audioSummary?.available.orFalse()

                verticalBinding.ivCatalog.layoutParams = verticalBinding.ivCatalog.layoutParams.apply {
                    // Audio products get a wider cover slot, 154dp against 104dp. The same flag is
                    // also passed to the image loader and to the label content.
                    width = if (isAudio) {
                        154.dpToPx(verticalBinding.root.context)
                    } else {
                        104.dpToPx(verticalBinding.root.context)
                    }
                }
                verticalBinding.ivCatalog.loadImageProduct2(product.imageNormal, isAudio)

                verticalBinding.tvAuthor.text = product.author
                verticalBinding.tvCatalogName.text = product.name.capitalizeEachLetter()
                // With DisposeOnDetachedFromWindow, the label composition is disposed when the
                // card leaves the window. setContent runs on every bind, so a reused card shows
                // the current product's labels.
                verticalBinding.composeProductLabels.apply {
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnDetachedFromWindow
                    )
                    setContent {
                        CatalogLabelsContent(product, isAudio)
                    }
                }
                // Both prices go through orZero before use, and hasDiscount decides from this pair
                // whether the struck-through price and the percentage appear.
                val catalogPrice = product.priceIdr.orZero()
                val catalogDiscount = product.discountPriceIdr.orZero()
                verticalBinding.tvPrice.text =
                    PriceFormatter.mapCatalogPrice(catalogPrice, catalogDiscount)

                if (PriceFormatter.hasDiscount(catalogPrice, catalogDiscount)) {
                    verticalBinding.tvPriceDiscount.text =
                        PriceFormatter.mapCatalogDiscountPrice(catalogPrice, catalogDiscount)
                    verticalBinding.tvPercentageDiscount.text =
                        PriceFormatter.mapDiscountPercentage(catalogPrice, catalogDiscount)
                    // OR-ing in the strike-through flag keeps any other paint flags the text view
                    // already had.
                    verticalBinding.tvPriceDiscount.paintFlags = verticalBinding.tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    verticalBinding.tvPriceDiscount.setVisible()
                    verticalBinding.tvPercentageDiscount.setVisible()
                } else {
                    verticalBinding.tvPriceDiscount.setInvisible()
                    verticalBinding.tvPercentageDiscount.setInvisible()
                }

                // The listener is set on every bind and replaces any earlier one, so a reused card
                // calls this instance's callback.
                verticalBinding.root.setOnClickListener {
                    onProductClick()
                }
            }
            else -> {
                val horizontalBinding = p1 as ItemCatalogHorizontalCardBinding

                val isAudio = product.audioSummary?.available.orFalse()

                horizontalBinding.ivCatalog.layoutParams = horizontalBinding.ivCatalog.layoutParams.apply {
                    // In the horizontal card the cover height changes instead of its width: 68dp
                    // for audio products and 92dp otherwise.
                    height = if (isAudio) {
                        68.dpToPx(horizontalBinding.root.context)
                    } else {
                        92.dpToPx(horizontalBinding.root.context)
                    }
                }
                horizontalBinding.ivCatalog.loadImageProduct2(product.imageNormal, isAudio)

                horizontalBinding.tvAuthor.text = product.author
                horizontalBinding.tvCatalogName.text = product.name.capitalizeEachLetter()

                horizontalBinding.composeProductLabels.apply {
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnDetachedFromWindow
                    )
                    setContent {
                        CatalogLabelsContent(product, isAudio)
                    }
                }
                val catalogPrice = product.priceIdr.orZero()
                val catalogDiscount = product.discountPriceIdr.orZero()
                horizontalBinding.tvPrice.text =
                    PriceFormatter.mapCatalogPrice(catalogPrice, catalogDiscount)

                if (PriceFormatter.hasDiscount(catalogPrice, catalogDiscount)) {
                    horizontalBinding.tvPriceDiscount.text =
                        PriceFormatter.mapCatalogDiscountPrice(catalogPrice, catalogDiscount)
                    horizontalBinding.tvPercentageDiscount.text =
                        PriceFormatter.mapDiscountPercentage(catalogPrice, catalogDiscount)
                    horizontalBinding.tvPriceDiscount.paintFlags = horizontalBinding.tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    horizontalBinding.tvPriceDiscount.setVisible()
                    horizontalBinding.tvPercentageDiscount.setVisible()
                } else {
                    horizontalBinding.tvPriceDiscount.setInvisible()
                    horizontalBinding.tvPercentageDiscount.setInvisible()
                }

                horizontalBinding.root.setOnClickListener {
                    onProductClick()
                }
            }
        }
    }
}
