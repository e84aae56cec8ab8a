/*
 * A modifier element that creates an OnDrawNode holding a draw callback and, on update, hands the
 * current callback to the existing node. Two elements are equal only when they hold the very same
 * lambda instance.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.ModifierNodeElement

internal class OnDrawElement(
    private val onDraw: ContentDrawScope.() -> Unit,
) : ModifierNodeElement<OnDrawNode>() {
    override fun create() = OnDrawNode(onDraw)

    override fun update(node: OnDrawNode) {
        node.onDraw = onDraw
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDrawElement) return false
        return onDraw === other.onDraw
    }

    override fun hashCode() = onDraw.hashCode()
}
