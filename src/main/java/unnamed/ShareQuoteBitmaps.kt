package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.torberio.scoop.presentation.uikit.extension.saveBitmapToDownloads

/*
 * The bitmap steps of ShareQuoteDialog's share and save buttons (moved here from SuspendBlocks.kt).
 */

internal suspend fun saveQuoteBitmap(context: Context, bitmap: Bitmap): Boolean {
    // The timestamp suffix gives each saved quote a distinct file name.
    return context.saveBitmapToDownloads(
        bitmap,
        "bookshop_quote_${System.currentTimeMillis()}"
    )
}

internal suspend fun composeQuoteImage(bitmap: Bitmap, item: ShareableImage): Bitmap {
    val newBitmap = item.bitmap
    // Canvas needs a mutable bitmap, so drawing goes into a copy and the caller's bitmap stays
    // unchanged.
    val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(result)
    // Draws the overlay at 76% of the base width, keeping its aspect ratio and centering it. For a
    // 1000x800 base and a 500x250 overlay: width 760, height 250*760/500 = 380, offsetX
    // (1000-760)/2 = 120, offsetY (800-380)/2 = 210.
    val desiredWidth = result.width.toFloat() * 0.76f
    val scaledHeight = newBitmap.height.toFloat() * desiredWidth / newBitmap.width.toFloat()
    val offsetX = (result.width.toFloat() - desiredWidth) / 2.0f
    val offsetY = (result.height.toFloat() - scaledHeight) / 2.0f
    // Paint flag 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG, which smooths the scaled overlay.
    canvas.drawBitmap(
        newBitmap, null, RectF(offsetX, offsetY, offsetX + desiredWidth, scaledHeight + offsetY),
        Paint(3)
    )
    return result
}
