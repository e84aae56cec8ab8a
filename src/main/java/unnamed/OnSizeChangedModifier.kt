package unnamed

/**
 * Element that creates a [ColorStateHolder] and hands it the [onSizeChanged] callback.
 */
internal class OnSizeChangedModifier(
    val onSizeChanged: (size: PackedSize) -> Unit
) : NodeElement<ColorStateHolder>() {
    override fun create(): ColorStateHolder {
        return ColorStateHolder(onSizeChanged)
    }

    /**
     * Elements are equal only when both hold the same callback instance. A distinct lambda
     * compares unequal even if it behaves identically.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnSizeChangedModifier) {
            return false
        }
        return onSizeChanged === other.onSizeChanged
    }

    /**
     * Reuses the existing node by swapping in the current callback and resetting its stored value.
     */
    override fun update(node: ColorStateHolder) {
        node.onValueChange = onSizeChanged
        // Both packed halves are Int.MIN_VALUE.
        node.colorValue = PackedSize(-9223372034707292160L)
    }

    override fun hashCode(): Int {
        return onSizeChanged.hashCode()
    }
}
