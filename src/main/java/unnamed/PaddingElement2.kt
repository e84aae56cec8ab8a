/*
 * Modifier element that holds horizontal and vertical Dp values; Compose builds a PaddingNode2
 * from them and later copies them onto that node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

private class PaddingElement2(
    val horizontal: Dp = Dp.d,
    val vertical: Dp = Dp.d,
) : ModifierNodeElement<PaddingNode2>() {

    override fun create() = PaddingNode2(horizontal, vertical)

    override fun update(node: PaddingNode2) {
        // horizontal goes to the node's width and vertical to its height.
        node.width = horizontal
        node.height = vertical
    }

    /**
     * Equality over both values lets Compose skip update when an equal element replaces this one.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaddingElement2) return false
        return horizontal == other.horizontal && vertical == other.vertical
    }

    /**
     * Combines both values with the multiplier 31, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = horizontal.hashCode()
        result = 31 * result + vertical.hashCode()
        return result
    }
}
