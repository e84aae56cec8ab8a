/*
 * Describes a background drawn with a color or a brush, an alpha and a shape, as a modifier
 * element. It creates a BackgroundNode and copies its values into an existing node on update.
 * equals and hashCode compare only color, brush, alpha and shape, so the inspector lambda plays no
 * part in element equality.
 */
package unnamed

private class BackgroundElement(
    val color: Color = Color.Unspecified,
    val brush: Brush? = null,
    val alpha: Float,
    val shape: Shape,
    val inspectorInfo: InspectorInfo.() -> Unit
) : ModifierNodeElement<BackgroundNode>() {

    override fun create() = BackgroundNode(color, brush, alpha, shape)

    override fun update(node: BackgroundNode) {
        node.color = color
        node.brush = brush
        node.alpha = alpha
        // Only a changed shape invalidates semantics. The draw is invalidated on every update,
        // whichever field changed.
        if (node.shape != shape) {
            node.shape = shape
            node.invalidateSemantics()
        }
        node.invalidateDraw()
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? BackgroundElement ?: return false
        return color == otherModifier.color &&
                brush == otherModifier.brush &&
                alpha == otherModifier.alpha &&
                shape == otherModifier.shape
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (brush?.hashCode() ?: 0)
        result = 31 * result + alpha.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }
}
