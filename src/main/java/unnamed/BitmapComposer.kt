package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ViewInstagramChoice1Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the bitmaps of ShareQuoteDialog's share images: the story backgrounds (1080x1920, the
 * size of a story) and the dark form of the quote card. Each returns null when it can't be made.
 */
internal object BitmapComposer {

    private const val STORY_WIDTH = 1080
    private const val STORY_HEIGHT = 1920
    private const val DARK_CARD_COLOR = 0xFF2D3033.toInt()

    /** Blocks on Glide, so it runs on the IO dispatcher. */
    suspend fun loadBitmap(context: Context, url: String, width: Int, height: Int): Bitmap? =
        withContext(Dispatchers.IO) {
            try {
                Glide.with(context).asBitmap().load(url).centerCrop().submit(width, height).get()
            } catch (e: Exception) {
                null
            }
        }

    fun applyDarkTheme(context: Context, binding: ViewInstagramChoice1Binding) {
        binding.root.setCardBackgroundColor(DARK_CARD_COLOR)
        binding.divider.setBackgroundColor(Color.GRAY)
        binding.ivQuoteIcon.setImageResource(R.drawable.ic_quote_start_dark)
        binding.tvQuote.setTextColor(Color.WHITE)
        binding.tvTitleItem.setTextColor(Color.WHITE)
        binding.tvAuthor.setTextColor(Color.LTGRAY)
    }

    /** The product image filling a story, darkened towards the bottom. */
    suspend fun composeBottomGradient(context: Context, imageUrl: String): Bitmap? {
        val image = loadBitmap(context, imageUrl, STORY_WIDTH, STORY_HEIGHT) ?: return null
        val result = Bitmap.createBitmap(STORY_WIDTH, STORY_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(image, null, RectF(0f, 0f, STORY_WIDTH.toFloat(), STORY_HEIGHT.toFloat()), Paint(Paint.FILTER_BITMAP_FLAG))
        drawBottomGradient(canvas)
        return result
    }

    /** A plain dark story with the card in its middle, darkened towards the bottom. */
    fun composeGradientWithBottomGradient(context: Context, card: Bitmap): Bitmap? {
        val result = Bitmap.createBitmap(STORY_WIDTH, STORY_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = LinearGradient(
            0f, 0f, 0f, STORY_HEIGHT.toFloat(), Color.DKGRAY, DARK_CARD_COLOR, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, STORY_WIDTH.toFloat(), STORY_HEIGHT.toFloat(), paint)
        drawCentered(canvas, card)
        drawBottomGradient(canvas)
        return result
    }

    /** The light card drawn over the product image, as one full story image. */
    suspend fun renderTextCard(context: Context, quote: String, title: String, author: String, imageUrl: String): Bitmap? {
        val card = QuoteCardBitmapRenderer(context, isDarkMode = false, quote, title, author, imageUrl) ?: return null
        val result = composeBottomGradient(context, imageUrl)
            ?: composeGradientWithBottomGradient(context, card)
            ?: return null
        drawCentered(Canvas(result), card)
        return result
    }

    private fun drawCentered(canvas: Canvas, card: Bitmap) {
        // The card takes 76% of the width, keeping its aspect ratio, as composeQuoteImage does.
        val width = canvas.width * 0.76f
        val height = card.height * width / card.width
        val left = (canvas.width - width) / 2f
        val top = (canvas.height - height) / 2f
        canvas.drawBitmap(card, null, RectF(left, top, left + width, top + height), Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    }

    private fun drawBottomGradient(canvas: Canvas) {
        val top = canvas.height * 2f / 3f
        val paint = Paint()
        paint.shader = LinearGradient(
            0f, top, 0f, canvas.height.toFloat(), Color.TRANSPARENT, 0xCC000000.toInt(), Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, top, canvas.width.toFloat(), canvas.height.toFloat(), paint)
    }
}
