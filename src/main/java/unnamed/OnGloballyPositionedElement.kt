/*
 * Wraps a global-positioning callback as a Compose modifier element: create builds an
 * OnGloballyPositionedNode from it, and update passes a changed callback to the existing node.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ModifierNodeElement

internal class OnGloballyPositionedElement(
    val onGloballyPositioned: (LayoutCoordinates) -> Unit,
) : ModifierNodeElement<OnGloballyPositionedNode>() {
    override fun create(): OnGloballyPositionedNode {
        return OnGloballyPositionedNode(onGloballyPositioned)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnGloballyPositionedElement) return false
        // This compares lambdas by identity, so a new lambda instance with the same body counts as
        // a different element.
        return onGloballyPositioned === other.onGloballyPositioned
    }

    override fun hashCode(): Int {
        return onGloballyPositioned.hashCode()
    }

    override fun update(node: OnGloballyPositionedNode) {
        node.callback = onGloballyPositioned
    }
}
