/*
 * Describes a weight modifier as an immutable element: create builds a WeightNode from weight and
 * fill, and update copies both onto an existing node, so equals and hashCode compare exactly these
 * two fields.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class WeightElement(
  val weight: Float,
  val fill: Boolean,
) : ModifierNodeElement<WeightNode>() {
  override fun create(): WeightNode = WeightNode(weight, fill)

  override fun update(node: WeightNode) {
    node.weight = weight
    node.fill = fill
  }

  override fun equals(other: Any?): Boolean {
    // Referential equality check
    if (this === other) {
      return true
    }

    val otherModifier = other as? WeightElement ?: return false

    return weight == otherModifier.weight && fill == otherModifier.fill
  }

  override fun hashCode(): Int {
    var result = weight.hashCode()
    result = 31 * result + fill.hashCode()
    return result
  }
}
