/*
 * Renders up to four shareable quote images for ShareQuoteDialog and adds each one to its adapter
 * in a fixed order. An image is added only when its render, and any background composition it
 * needs, returns non-null. PageChangeCallback keeps the dot indicator on the selected pager page.
 */
package unnamed

import com.torberio.scoop.presentation.share.ShareQuoteDialog
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShareQuoteDialog.loadShareImages(quoteText: String, author: String, quoteTitle: String, background: String) {
    // Returning here also skips the empty-images check below, so no loading is hidden and no toast
    // is shown.
    val ctx = context ?: return

    val quoteBitmap = withContext(Dispatchers.IO) {
        QuoteCardBitmapRenderer(ctx, isDarkMode = false, quoteText, author, quoteTitle, background)
    }
    quoteBitmap?.let { quote ->
        BitmapComposer.composeBottomGradient(ctx, background)?.let { bg ->
            addImageToAdapter(ShareableImage(0, 3, quote, bg))
        }
    }

    val imageBitmap = withContext(Dispatchers.IO) {
        QuoteCardBitmapRenderer(ctx, isDarkMode = true, quoteText, author, quoteTitle, background)
    }
    imageBitmap?.let { image ->
        BitmapComposer.composeGradientWithBottomGradient(ctx, image)?.let { bg ->
            addImageToAdapter(ShareableImage(1, 1, image, bg))
        }
    }

    // Unlike the other three cards, this one renders on the caller's dispatcher and is added
    // without a second bitmap.
    BitmapComposer.renderTextCard(ctx, quoteText, author, quoteTitle, background)?.let { textBitmap ->
        addImageToAdapter(ShareableImage(2, 2, textBitmap))
    }

    val solidColorQuote = withContext(Dispatchers.IO) {
        QuoteCardBitmapRenderer(ctx, isDarkMode = false, quoteText, author, quoteTitle, background)
    }
    solidColorQuote?.let { quote ->
        BitmapComposer.composeGradientWithBottomGradient(ctx, quote)?.let { bg ->
            addImageToAdapter(ShareableImage(3, 1, quote, bg))
        }
    }

    // This runs only after all four attempts, so the failure toast appears only when images is
    // still empty.
    if (images.isEmpty()) {
        hideLoading()
        showCustomToast(getString(R.string.share_image_generate_failed))
    }
}

/**
 * Moves ShareQuoteDialog's dot indicator to the page that is selected.
 */
class PageChangeCallback(private val dialog: ShareQuoteDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        dialog.updateDotIndicator(position)
    }
}
