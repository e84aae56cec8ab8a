/*
 * A singleton element that creates a new MinimumInteractiveSizeModifier node. update does nothing,
 * and identity-based equality means only this one instance compares equal.
 */
package unnamed

object NullElement: ModifierNodeElement<MinimumInteractiveSizeModifier>() {
    override fun create(): MinimumInteractiveSizeModifier = MinimumInteractiveSizeModifier()

    override fun update(node: MinimumInteractiveSizeModifier) = Unit

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun equals(other: Any?): Boolean = other === this
}
