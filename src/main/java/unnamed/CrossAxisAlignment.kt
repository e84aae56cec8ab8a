package unnamed

sealed class CrossAxisAlignment {

    abstract fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int

    data class Horizontal(val horizontal: Alignment2) : CrossAxisAlignment() {
        /**
         * Forwards the arguments to Alignment2.align in (space, size) order, the reverse of this
         * method's parameters.
         */
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int =
            horizontal.align(space, size, layoutDirection)

        override fun toString(): String = "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }

    companion object
}
