/*
 * Modifier element that creates and updates a ToggleContentNode from a merge flag and a semantics
 * lambda, and also builds a matching SemanticsConfiguration.
 */
package unnamed

private class MergeSemanticsElement(
  private val mergeDescendants: Boolean,
  private val properties: SemanticsPropertyReceiver.() -> Unit,
) : ModifierNodeElement<ToggleContentNode>(), SemanticsModifier {
  override fun create(): ToggleContentNode = ToggleContentNode(mergeDescendants, false, properties)

  override fun update(node: ToggleContentNode) {
    node.apply {
      this.enabled = mergeDescendants
      this.callback = properties
    }
  }

  override val semanticsConfiguration: SemanticsConfiguration
    get() = SemanticsConfiguration().apply {
      isMergingSemanticsOfDescendants = mergeDescendants
      properties()
    }

  override fun hashCode(): Int =
    31 * mergeDescendants.hashCode() + properties.hashCode()

  /**
   * Lambdas are compared by identity, so a new lambda instance makes two elements unequal even
   * when the flag is the same.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MergeSemanticsElement) return false

    if (mergeDescendants != other.mergeDescendants) return false
    if (properties !== other.properties) return false

    return true
  }
}
