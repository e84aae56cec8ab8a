package unnamed

/**
 * Animates the animatable of [data] to [offset] with the node's animation spec. When the
 * animation finishes, the node's listener gets the start size and the final value.
 */
internal suspend fun AnimateToCoroutine(data: AnimatedSizeNode.AnimData, offset: IntOffset, node: AnimatedSizeNode) {
    // Only a run that ends as Finished notifies the listener; a run ending any other way, such as
    // at a bound, does not.
    val result = data.anim.animateTo(offset, node.animationSpec)
    if (result.endReason == AnimationEndReason.Finished) {
        node.listener?.invoke(data.startSize, result.endState.valueState.value)
    }
}
