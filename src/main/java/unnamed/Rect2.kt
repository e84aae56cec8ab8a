/*
 * Axis-aligned float rectangle stored as its left, top, right and bottom edges, with geometry
 * helpers. Points and sizes travel as a Long that packs two float bit patterns: x or width in the
 * high 32 bits, y or height in the low 32.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

data class Rect2(val left: Float, val top: Float, val right: Float, val bottom: Float) {


    /**
     * Left and top edges count as inside, right and bottom do not, so x = 10 lies outside a rect
     * whose right edge is 10.
     */
    fun containsOffset(offset: Long): Boolean {
        val x: Float = Float.fromBits((offset shr 32).toInt())
        val y: Float = Float.fromBits((offset and 0xffffffffL).toInt())
        return x >= this.left && x < this.right && y >= this.top && y < this.bottom
    }

    /**
     * For left 0, right 10, top 2 and bottom 6, the center is (5, 4).
     */
    fun center(): Offset {
        val x = this.left + (this.right - this.left) / 2.0f
        val y = this.top + (this.bottom - this.top) / 2.0f
        return Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    fun size(): Size2 {
        val width = this.right - this.left
        val height = this.bottom - this.top
        return Size2((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
    }

    fun topLeft(): Offset {
        return Offset((this.left.toRawBits().toLong() shl 32) or (this.top.toRawBits().toLong() and 0xffffffffL))
    }


    /**
     * When the rects do not overlap, the result has left >= right or top >= bottom, so isEmpty
     * reports true.
     */
    fun intersect(other: Rect2): Rect2 {
        return Rect2(
            max(this.left, other.left),
            max(this.top, other.top),
            min(this.right, other.right),
            min(this.bottom, other.bottom)
        )
    }

    companion object {
        val Zero = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
    }


    val isEmpty: Boolean
        get() = left >= right || top >= bottom

    /**
     * Translate a rect by a distance.
     */
    fun translate(translateX: Float, translateY: Float): Rect2 {
        return Rect2(
            this.left + translateX, this.top + translateY,
            this.right + translateX, this.bottom + translateY
        )
    }

    /**
     * Same as translate, but both deltas come from one packed Long in the containsOffset layout.
     */
    fun shift(offset: Long): Rect2 {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits((offset and 0xffffffffL).toInt())
        return Rect2(
            left = this.left + x,
            top = top + y,
            right = right + x,
            bottom = bottom + y
        )
    }


    override fun toString(): String {
        return "Rect.fromLTRB(${left.toStringAsFixed(1)}, ${top.toStringAsFixed(1)}, ${
            right.toStringAsFixed(
                1
            )
        }, ${bottom.toStringAsFixed(1)})"
    }
}
