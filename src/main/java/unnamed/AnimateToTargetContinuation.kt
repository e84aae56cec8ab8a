/*
 * Runs as a suspend lambda that moves a seekable transition to targetState and plays it out. A
 * changed target first resets the seek state. The code then waits until composition reflects the
 * target, and returns early if the current state already matches. Otherwise it creates or retunes
 * a SeekAnimation from the present fraction toward Target1, runs the animations and finalizes the
 * current state. All mutable state lives in seekableState, while transition only receives the
 * target, a play time reset and the end notice.
 */
package unnamed

import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class AnimateToTargetContinuation(
    val seekableState: SeekableState,
    val targetState: Any?,
    val transition: AnimatedTransition,
    val animationSpec: FiniteSpec?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val targetStateValue = seekableState.targetStateValue
        val previousTarget = targetStateValue.value
        // On a new target the old animation is folded into the initial state, play restarts at
        // fraction 0, and the previous target is recorded as the current state.
        if (targetState != previousTarget) {
            seekableState.moveAnimationToInitialState()
            seekableState.fraction = 0.0f
            transition.setTargetState(targetState)
            transition.setPlayTimeNanos(0L)
            seekableState.updateCurrentState(previousTarget)
            targetStateValue.value = targetState
        }
        // composedTargetState is read under seekableState.mutex. If composition has not yet seen
        // targetState, one frame is driven and the code waits for recomposition.
        val composedTarget = seekableState.mutex.withLock { seekableState.composedTargetState }
        if (targetState != composedTarget) {
            seekableState.doOneFrame()
            seekableState.waitForCompositionAfterTargetStateChange()
        }
        if (seekableState.currentStateValue.value == targetState) {
            return
        }
        if (seekableState.fraction < 1.0f) {
            var animation = seekableState.currentAnimation
            val vectorizedSpec = animationSpec?.vectorize(Float.VectorConverter)
            // Restart the seek animation when there is none or its spec changed
            if (animation == null || vectorizedSpec != animation.animationSpec) {
                val previousSpec = animation?.animationSpec
                // With a previous spec, velocity carries over from where that animation stood.
                // Without a spec but with progress, a linear rate is used: for example,
                // 500_000_000 ns gives 1 / 0.5 s = 2.0, and Long.MIN_VALUE falls back to
                // totalDurationNanos. A duration of zero or less gives zero velocity.
                val initialVelocity: FloatVector =
                    if (animation != null && previousSpec != null) {
                        previousSpec.velocityFromNanos(
                            animation.progressNanos,
                            animation.start,
                            SeekableState.Target1,
                            animation.initialVelocity ?: SeekableState.ZeroVelocity
                        ) as FloatVector
                    } else if (animation != null && animation.progressNanos != 0L) {
                        val durationNanos = animation.durationNanos
                        val duration =
                            (if (durationNanos == Long.MIN_VALUE) seekableState.totalDurationNanos else durationNanos) / 1E9f
                        if (duration <= 0.0f) {
                            SeekableState.ZeroVelocity
                        } else {
                            FloatVector(1.0f / duration)
                        }
                    } else {
                        SeekableState.ZeroVelocity
                    }
                if (animation == null) {
                    animation = SeekableState.SeekAnimation()
                }
                val start = animation.start
                animation.animationSpec = vectorizedSpec
                animation.isComplete = false
                animation.value = seekableState.fraction
                start.set(seekableState.fraction, 0)
                val totalDurationNanos = seekableState.totalDurationNanos
                animation.durationNanos = totalDurationNanos
                animation.progressNanos = 0L
                animation.initialVelocity = initialVelocity
                // Without a spec the remaining time is linear: fraction 0.25 and 400_000_000 ns in
                // total give 300_000_000 ns.
                animation.animationSpecDuration = if (vectorizedSpec != null) {
                    vectorizedSpec.durationNanos(start, SeekableState.Target1, initialVelocity)
                } else {
                    ((1.0 - seekableState.fraction) * totalDurationNanos).roundToLong()
                }
                seekableState.currentAnimation = animation
            }
        }
        seekableState.runAnimations()
        seekableState.updateCurrentState(targetState)
        seekableState.fraction = 0.0f
        transition.onTransitionEnd()
        seekableState.waitForComposition()
    }
}
