/*
 * Places content of a given size inside a space by bias. A bias of -1 puts it at the start or top
 * edge, 0 centers it and 1 puts it at the end or bottom edge. The nested Horizontal and Vertical
 * types apply the same formula to one axis. Horizontal bias is negated in right-to-left layouts.
 */
package unnamed

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment2 {
    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection): IntOffset {
        // Half the gap between the low 32-bit halves of space and size; despite the name, this
        // value sets y.
        val centerX = ((space.toInt() - size.toInt()) / 2f)
        val effectiveHorizontalBias = if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -1 * horizontalBias
        // The high 32 bits are the horizontal extent: space 100, size 40 and bias 1 give 30 * 2 =
        // 60.
        val x = ((space shr 32).toInt() - (size shr 32).toInt()) / 2f * (1f + effectiveHorizontalBias)
        val y = centerX * (1f + verticalBias)
        return IntOffset(Math.round(x), Math.round(y))
    }

    data class Horizontal(val bias: Float) : HorizontalAlignment {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val effectiveBias = if (layoutDirection == LayoutDirection.Ltr) bias else -1 * bias
            return Math.round((space - size) / 2f * (1f + effectiveBias))
        }
    }

    data class Vertical(val bias: Float) : VerticalAlignment {
        override fun align(size: Int, space: Int): Int {
            return Math.round((space - size) / 2f * (1f + bias))
        }
    }
}
