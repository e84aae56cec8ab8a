/*
 * A modifier element that creates an InsetsModifierNode from its insets and, on update, pushes
 * changed insets into the existing node and requests remeasurement.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class InsetsModifierElement(
    private val insets: InsetsValues,
    private val inspectorInfo: InspectorInfo.() -> Unit
) : ModifierNodeElement<InsetsModifierNode>() {

    override fun create() = InsetsModifierNode(insets)

    override fun update(node: InsetsModifierNode) {
        if (node.insets != insets) {
            node.insets = insets
            node.invalidateMeasurement()
        }
    }

    /**
     * Equality and hash depend only on insets, not inspectorInfo, so elements with equal insets
     * count as the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other as? InsetsModifierElement)?.insets == insets) return true
        return false
    }

    override fun hashCode() = insets.hashCode()
}
