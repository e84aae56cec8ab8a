package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

sealed class CrossAxisAlignment {

    abstract fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int

    data class Horizontal(val horizontal: Alignment.Horizontal) : CrossAxisAlignment() {
        /**
         * Forwards the arguments to Alignment.Horizontal.align in (space, size) order, the reverse of this
         * method's parameters.
         */
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int =
            horizontal.align(space, size, layoutDirection)

        override fun toString(): String = "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }

    companion object
}
