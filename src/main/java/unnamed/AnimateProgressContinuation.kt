package unnamed

import androidx.compose.animation.core.Animatable

internal class AnimateProgressContinuation(
    private val owner: AnimationRegistry,
    private val state: AnimationEntry,
) {

    /**
     * Restarts the entry's animation from 0 to 1, carrying over the current velocity,
     * and cleans up the owner's animations afterwards.
     */
    suspend fun run() {
        synchronized(owner.lock) {
            if (state.state == AnimationPhase.Interrupted) {
                state.state = AnimationPhase.Unchanged
            }
        }
        try {
            // The velocity is read before the Animatable is replaced, because the new one starts
            // at rest at 0 and the motion would otherwise lose its speed.
            val velocity = state.animatable.velocity
            state.animatable = Animatable(0f)
            val animatable = state.animatable
            animatable.animateTo(1f, state.spec, velocity)
        } finally {
            // This runs in finally, so cleanup also happens when animateTo is cancelled or throws.
            owner.cleanupAnimations()
        }
    }
}
