/*
 * Holds the inputs for a VeilModifierNode: create() builds a node from all five values, and
 * update() copies every value except transition onto an existing node. Because it is a data class,
 * equality compares all five properties.
 */
package unnamed

internal data class VeilModifierElement(
    val transition: AnimatableValue,
    val veilAnimation: AnimatableValue.TransitionAnimation,

    val enter: ContentSpec,
    val exit: ContentSource,

    val mutableTransformState: MutableGestureState,
) : ModifierNodeElement<VeilModifierNode>() {

    override fun create(): VeilModifierNode {
        return VeilModifierNode(
            transition,
            veilAnimation,
            enter,
            exit,
            mutableTransformState
        )
    }

    override fun update(node: VeilModifierNode) {
        node.veilAnimation = veilAnimation

        node.enter = enter
        node.exit = exit

        node.mutableTransformState = mutableTransformState
    }
}
