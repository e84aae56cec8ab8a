/*
 * Animates the size this node reports toward the size its child measures at. A lookahead pass
 * stores its constraints and the child's size as the target. The main pass measures with those
 * stored constraints and reports the current animated size, clamped to the incoming constraints.
 * When the target changes, it launches a coroutine to animate toward it. The animation lives in
 * animState; detaching clears it, so the next main pass starts from the measured size without
 * animating.
 */
package unnamed

import kotlinx.coroutines.launch

internal class AnimatedSizeNode(
    var animationSpec: FiniteAnimationSpec<IntSize>,
    var alignment: Alignment = Alignment.Default,
    var onSizeChanged: ((IntSize, IntSize) -> Unit)? = null,
) : BaseLayoutModifierNode() {
    data class AnimData(val anim: Animatable3<IntSize, AnimationVector2D>, var startSize: IntSize)

    val animState: MutableState<AnimData?> = mutableStateOf(null)
    /**
     * Stays InvalidSize until a lookahead pass runs, and onReset puts it back, so the main pass
     * then targets the child's real size.
     */
    var measuredSize: IntSize = InvalidSize
    var constraints: Constraints = Constraints()
    /**
     * Only onReset sets this back to false, so after one lookahead pass every later main pass
     * reuses the stored lookahead constraints.
     */
    var hasPendingSize: Boolean = false

    override fun onReset() {
        measuredSize = InvalidSize
        hasPendingSize = false
    }

    override fun onDetach() {
        animState.value = null
    }

    override fun measure(scope: LayoutScope, measurable: Measurable, constraints: Constraints): MeasuredContent {
        val placeable = if (scope.isLookingAhead) {
            this.constraints = constraints
            hasPendingSize = true
            measurable.measure(constraints)
        } else {
            // Once a lookahead pass has run, measure with its constraints
            measurable.measure(if (hasPendingSize) this.constraints else constraints)
        }
        val realSize = IntSize(placeable.width, placeable.height)
        val size: IntSize = if (scope.isLookingAhead) {
            measuredSize = realSize
            realSize
        } else {
            val animSize = if (measuredSize.isValid) measuredSize else realSize
            val anim = animState
            val value = anim.value
            val animation: AnimData = if (value != null) {
                val animatable = value.anim
                // Catches an animation that stopped short. For example, a run cancelled at 50x50
                // while the target is still 100x100 is not running, so it restarts.
                val sizeDiff = animSize != animatable.value && !animatable.isRunning
                // Restart the animation when the target moved or a settled animation lags behind
                if (animSize != animatable.targetValue || sizeDiff) {
                    // The value at this moment, not the old start, becomes the new start, so a
                    // retarget continues smoothly from where the size currently is.
                    value.startSize = animatable.value
                    coroutineScope.launch(block = AnimateToCoroutine(value, animSize, this, null))
                }
                value
            } else {
                // On the first main pass the Animatable is created already at the target, so
                // nothing animates.
                AnimData(Animatable3(animSize, IntSize.VectorConverter, IntSize(1, 1)), animSize)
            }
            anim.value = animation
            // For example, an animated 300x40 under a max width of 200 is laid out as 200x40.
            constraints.constrain(animation.anim.value)
        }
        val width = size.width
        val height = size.height
        // The layout takes the animated size, while the placement block gets both that size and
        // the child's real size.
        return scope.layout(width, height, placementBlock = PlacementBlock(this, realSize, width, height, scope, placeable))
    }
}
