/*
 * Draws a fixed source rectangle of an ImageBitmap as a Compose Painter, stretched to whatever
 * size the draw scope gives. The source rectangle is set once at construction and checked in init.
 * Compose sets alpha and the color filter through the apply callbacks, and onDraw reads them back
 * on each draw. equals and hashCode compare the image, the source rectangle and filterQuality, but
 * not alpha or the color filter.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    var filterQuality = FilterQuality.None
    /**
     * The intrinsic size is the source rectangle's size, not the image's size. For example,
     * srcSize 40x30 gives 40f x 30f.
     */
    override val intrinsicSize: Size get() = srcSize.toSize()

    init {
        // The source rectangle must lie inside the image.
        require(
            srcOffset.x >= 0 &&
                srcOffset.y >= 0 &&
                srcSize.width >= 0 &&
                srcSize.height >= 0 &&
                srcSize.width <= image.width &&
                srcSize.height <= image.height
        )
    }

    /**
     * Returning true tells Painter that this class applies alpha itself, so the value goes
     * straight into drawImage.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        // The drawImage destination takes integer sizes, so the draw size is rounded to the
        // nearest pixel. For example, 99.5 x 40.4 becomes 100 x 40.
        val scaledSize = IntSize(
            width = Math.round(this.size.width),
            height = Math.round(this.size.height)
        )
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = scaledSize,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Two painters that differ only in alpha or color filter compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal painters hash alike.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, filterQuality=$filterQuality)"
    }
}
