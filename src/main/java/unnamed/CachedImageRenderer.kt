package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize

/**
 * Holds an image of cached drawing operations and draws it into other destinations.
 */
internal class CachedImageRenderer {

    private var cacheCanvas: Canvas? = null
    internal var mCachedImage: ImageBitmap? = null
    private val drawScope: CanvasDrawScope = CanvasDrawScope()
    /**
     * drawInto uses this as the source size, so it must match mCachedImage to copy the whole
     * image.
     */
    private var size: IntSize = IntSize.Zero
    private var filterQuality: ImageBitmapConfig = ImageBitmapConfig.Argb8888

    /**
     * Draws the cached image, using its cached size as the source size, into the given DrawScope.
     * Throws if no image has been cached yet.
     */
    fun drawInto(drawScope: DrawScope, alpha: Float = 1.0f, colorFilter: ColorFilter? = null ) {
        // Throws IllegalStateException with this message while no image is cached.
        checkNotNull(mCachedImage) {
            "drawCachedImage must be invoked first before " +
                    "attempting to draw the result into another destination"
        }

        size = IntSize(mCachedImage!!.width, mCachedImage!!.height)
        // The destination size defaults to the source size, so the image is drawn unscaled at the
        // origin.
        drawScope.drawImage(
            image = mCachedImage!!,
            srcSize = size,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
