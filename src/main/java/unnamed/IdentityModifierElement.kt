/*
 * A singleton modifier element that creates a StyleInnerNode; update does nothing and equality is
 * identity.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

object IdentityModifierElement : ModifierNodeElement<StyleInnerNode>() {
    override fun create() = StyleInnerNode()

    override fun update(node: StyleInnerNode) {}

    override fun hashCode() = identityHashCode(this)

    override fun equals(other: Any?) = this === other
}
