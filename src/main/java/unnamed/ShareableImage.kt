/*
 * Holds an image to share, with its id, type and an optional background bitmap.
 */
package unnamed

import android.graphics.Bitmap

data class ShareableImage(
    val id: Int,
    val type: Int,
    val bitmap: Bitmap,
    val bgBitmap: Bitmap? = null
)
