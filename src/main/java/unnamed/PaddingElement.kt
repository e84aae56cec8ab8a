/*
 * A Compose modifier element that creates and updates a PaddingModifier node holding four edge
 * values and an rtlAware flag. Compose calls create for a new node and calls update when an
 * unequal element replaces the old one. equals and hashCode cover the four Dp values and rtlAware
 * but not inspectorInfo, so elements that differ only in inspector data count as equal.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class PaddingElement(
    val start: Dp = 0.dp,
    val top: Dp = 0.dp,
    val end: Dp = 0.dp,
    val bottom: Dp = 0.dp,
    val rtlAware: Boolean,
    val inspectorInfo: InspectorInfo.() -> Unit
) : ModifierNodeElement<PaddingModifier>() {
    /**
     * Any negative edge fails require with IllegalArgumentException when the element is built, for
     * example top = -1.dp.
     */
    init {
        // An unspecified (NaN) padding is accepted as well
        require(
            (start.value >= 0f || start.value.isNaN()) && (top.value >= 0f || top.value.isNaN()) &&
                (end.value >= 0f || end.value.isNaN()) && (bottom.value >= 0f || bottom.value.isNaN())
        ) {
            "Padding must be non-negative"
        }
    }

    override fun create() = PaddingModifier(start, top, end, bottom, rtlAware)

    override fun update(node: PaddingModifier) {
        node.paddingStart = start
        node.paddingTop = top
        node.paddingEnd = end
        node.paddingBottom = bottom
        // The rtlAware value is copied into the node's isEnabled property.
        node.isEnabled = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PaddingElement ?: return false
        return start == otherModifier.start &&
            top == otherModifier.top &&
            end == otherModifier.end &&
            bottom == otherModifier.bottom &&
            rtlAware == otherModifier.rtlAware
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }
}
