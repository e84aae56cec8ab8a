/*
 * Builds an IndicationNode around an indication instance created from the interaction source and
 * the indication. equals and hashCode both compare these two fields, so an element with an
 * unchanged pair compares equal. update installs a freshly created instance into an existing node
 * instead of building a new node.
 */
package unnamed

internal class IndicationModifierElement(
    private val interactionSource: ListenableFuture2,
    private val indication: IndicationMarker
) : ModifierNodeElement<IndicationNode>() {
    override fun create(): IndicationNode {
        return IndicationNode(indication.createIndicationInstance(interactionSource))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicationModifierElement) return false
        if (interactionSource != other.interactionSource) return false
        if (indication != other.indication) return false
        return true
    }

    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        // Mixing both hashes with 31 keeps hashCode consistent with equals, which compares the
        // same two fields.
        result = 31 * result + indication.hashCode()
        return result
    }

    override fun update(node: IndicationNode) {
        val newInstance = indication.createIndicationInstance(interactionSource)
        node.apply {
            // detach the old indication instance before attaching a new one
            detachInstance(instance)
            // The field is reassigned before attaching, so the node refers to the instance that is
            // attached.
            instance = newInstance
            attachInstance(newInstance)
        }
    }
}
