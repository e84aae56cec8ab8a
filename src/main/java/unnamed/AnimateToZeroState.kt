/*
 * Drives a float velocity to zero inside a coroutine, one frame at a time. animateToZero reads the
 * duration scale from the coroutine context, hands this object to frame runners that update its
 * fields, and calls decay after each frame. The finally block restores the frame time, vector and
 * flag even when the coroutine is cancelled.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class AnimateToZeroState(
    animationSpecProvider: AnimationSpecProvider
) {
    @JvmField val animatable: Animatable2 =
        animationSpecProvider.vectorize(VectorConverters2.getVectorConverter(FloatConverter))
    @JvmField var lastFrameTimeNanos = Long.MIN_VALUE
    @JvmField var velocityVector = zeroVector
    @JvmField var isAnimatingToZero = false
    @JvmField var velocity = 0f

    suspend fun animateToZero(animationSpec: LambdaDispatcher, decay: MultiActionFunction) {
        // Only one run at a time: a second call while the flag is set throws
        // IllegalStateException.
        check(!isAnimatingToZero) { "animateToZero called while previous animation is running" }
        val durationScale = coroutineContext[DurationScaleElement.Key]?.scaleFactor ?: 1.0f
        isAnimatingToZero = true
        try {
            // Steps the velocity toward zero frame by frame; a zero scale runs a single step.
            do {
                if (abs(velocity) < VisibilityThreshold) {
                    break
                }
                withFrameNanos(FrameAnimationRunner(this, durationScale, animationSpec))
                decay.invoke()
            } while (durationScale != 0.0f)
            // Any velocity still nonzero after the loop gets one more frame and one more decay
            // call.
            if (abs(velocity) != 0.0f) {
                withFrameNanos(FrameCallbackRunner(12, this, animationSpec))
                decay.invoke()
            }
        } finally {
            lastFrameTimeNanos = Long.MIN_VALUE
            velocityVector = zeroVector
            isAnimatingToZero = false
        }
    }

    companion object {
        @java.lang.Deprecated
        const val VisibilityThreshold = 0.01f
        private val zeroVector = FloatVector(0.0f)
    }
}
