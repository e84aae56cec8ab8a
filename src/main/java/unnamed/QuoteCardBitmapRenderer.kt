/*
 * Renders a quote card off-screen into a bitmap on the IO dispatcher. It inflates the card layout,
 * optionally applies the dark theme, and fills in the quote, title, author and a small product
 * image. It then measures, lays out and draws the view onto a bitmap clipped to rounded corners.
 * Any throwable along the way yields null instead of a bitmap.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View

import com.torberio.scoop.R
import com.torberio.scoop.databinding.ViewInstagramChoice1Binding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QuoteCardBitmapRenderer(context: Context, isDarkMode: Boolean, quote: String, title: String, author: String, imgUrl: String): Bitmap? {
    return withContext(Dispatchers.IO) {
        try {
            val binding = ViewInstagramChoice1Binding.inflate(LayoutInflater.from(context))

            if (isDarkMode) {
                BitmapComposer.applyDarkTheme(context, binding)
            }

            // Quotes over 250 characters are cut to their first 247 and suffixed with three dots,
            // so a 300-character quote becomes exactly 250; a quote of exactly 250 is kept whole.
            if (quote.length > 250) {
                val updateQuote = "${quote.subSequence(0, 247)}..."
                binding.tvQuote.text = updateQuote
            } else {
                binding.tvQuote.text = quote
            }

            binding.tvTitleItem.text = title
            binding.tvAuthor.text = author

            val imgSize = context.resources.getDimensionPixelSize(R.dimen.dimen_32dp)
            val imgBitmap = BitmapComposer.loadBitmap(context, imgUrl, imgSize, imgSize)
            if (imgBitmap != null) {
                binding.ivSmallProductItem.setImageBitmap(imgBitmap)
            } else {
                // A null result from loadBitmap falls back to the placeholder drawable.
                binding.ivSmallProductItem.setImageResource(R.drawable.placeholder_product)
            }

            val desiredWidth = context.resources.getDimensionPixelSize(R.dimen.dimen_315dp)
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY)
            // Width is forced to the 315dp dimension while height is left unspecified, so the
            // measured height follows the content, for example growing with a longer quote.
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val view = binding.root
            view.measure(widthMeasureSpec, heightMeasureSpec)

            val measuredWidth = desiredWidth
            val measuredHeight = view.measuredHeight
            // The inflated view is never attached to a window, so this explicit layout is what
            // sizes and places it before draw.
            view.layout(0, 0, measuredWidth, measuredHeight)

            val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Clip the card to rounded corners before drawing it
            val radius = context.resources.getDimension(R.dimen.dimen_16dp)
            val path = Path()
            path.addRoundRect(RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()),
                radius, radius, Path.Direction.CW)
            canvas.clipPath(path)

            view.draw(canvas)

            bitmap
        } catch (t: Throwable) {
            null
        }
    }
}
