/*
 * Describes a stylus hover icon modifier; create builds a node from the three properties, and
 * update writes them onto an existing node.
 */
package unnamed

internal data class StylusHoverIconModifierElement(
    val icon: PointerIcon,
    val overrideDescendants: Boolean = false,
    val touchBoundsExpansion: TouchBoundsExpansion? = null,
) : ModifierNodeElement<StylusHoverIconModifier>() {
    override fun create(): StylusHoverIconModifier {
        return StylusHoverIconModifier(icon, overrideDescendants, touchBoundsExpansion)
    }

    override fun update(node: StylusHoverIconModifier) {
        // Descendants refresh only when the icon changed and node.pendingInvalidate is true.
        if (node.target != icon) {
            node.target = icon
            if (node.pendingInvalidate) node.refreshDescendants()
        }
        node.setEnabled(overrideDescendants)
        node.bounds = touchBoundsExpansion
    }
}
