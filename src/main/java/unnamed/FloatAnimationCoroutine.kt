/*
 * Runs as a suspend block that animates a float from startValue toward targetValue and then calls
 * onFinished. It passes an Animatable2 built from the state holders and the cancel handle to
 * runAnimation as its block. onFinished runs only when runAnimation returns normally; a
 * cancellation or exception skips it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FloatAnimationCoroutine(
    private val startValue: Float,
    private val targetValue: Float,
    private val onFinished: Supplier2?,
    private val enabled: Boolean,
    private val startState: FloatStateHolder,
    private val endState: FloatStateHolder,
    private val scrollState: DerivedStateHolder,
    private val startValueHolder: AnimationState3,
    private val endValueHolder: AnimationState3,
    private val cancelHandle: CancelHandle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh animatable seeded with startValue is created on every invocation, so no
        // animation state carries over between runs.
        val animatable = AnimatableDefaults.Animatable(startValue)
        val initialVelocity = 0.0f
        val block = Animatable2(
            enabled = enabled,
            startState = startState,
            endState = endState,
            scrollState = scrollState,
            startValueHolder = startValueHolder,
            endValueHolder = endValueHolder,
            cancelHandle = cancelHandle
        )
        // The starting point of the animation is read back from the animatable.
        val currentValue = animatable.value
        // Animate from the current value to the target with zero initial velocity
        animatable.runAnimation(
            TargetBasedAnimation(
                defaultAnimationSpec,
                animatable.typeConverter,
                currentValue,
                targetValue,
                initialVelocity
            ),
            initialVelocity,
            block
        )

        onFinished?.invoke()
    }
}
