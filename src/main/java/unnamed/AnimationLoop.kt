/*
 * Drives an endless frame loop in which each frame time goes to the animator, and the duration
 * scale it returns decides whether the loop suspends before the next frame.
 */
package unnamed

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun CoroutineScope.AnimationLoop(
    state: FrameState,
    animator: FrameAnimator
) {
    var durationScale = 1f

    while (true) {
        withInfiniteAnimationFrameNanos { frameTimeNanos ->
            durationScale = animator.onFrame(state, frameTimeNanos, coroutineContext)
        }
        // A zero scale means animations are switched off; wait until it becomes positive again
        if (durationScale == 0f) {
            // Without a MotionDurationScale in the context the factor reads as 1, so this wait
            // ends at once.
            snapshotFlow { coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f }.first { it > 0f }
        }
    }
}
