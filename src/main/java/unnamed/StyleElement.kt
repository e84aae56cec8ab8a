package unnamed

/**
 * Modifier element that creates a [StyleOuterNode] and hands it the style and style state on update.
 */
data class StyleElement(
  val styleState: ScopeProvider?,
  val style: Style
) : ModifierNodeElement<ModifierNode>() {

  override fun create(): ModifierNode {
    return StyleOuterNode(this.styleState, this.style)
  }

  override fun update(node: ModifierNode) {
    // update only receives nodes that create() built.
    val node = node as StyleOuterNode
    node.style = this.style
    node.resolveStyleAndInvalidate()
    // A missing style state falls back to an empty one
    val styleState = this.styleState ?: EmptyStyleState(null)
    // An equal state returns early after the style is reapplied, so the layer is not invalidated.
    if (node.styleState == styleState) return
    node.styleState = styleState
    node.resolveStyleAndInvalidate()
    val innerNode = node.innerNode
    return if (innerNode != null) {
      PlacementInvalidator.invalidateLayer(innerNode)
    } else {
      fec.A("StyleOuterNode with no corresponding StyleInnerNode")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is StyleElement && other.style == style && other.styleState == styleState
  }

  /**
   * Leaving styleState out keeps the contract, because equal elements share their style.
   */
  override fun hashCode(): Int = style.hashCode()
}
