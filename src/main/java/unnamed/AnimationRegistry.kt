/*
 * Keeps one Float animation entry per int id and moves each entry through phases. Hosts first mark
 * entries with markUntouched, then call launchAnimations to start a coroutine per entry. Readers
 * poll values with getAnimatedValue and a bit mask with getFinishedMask, and cleanupAnimations
 * prunes settled entries. The three methods that touch the map under the shared lock are the
 * cleanup, value read and mask methods.
 */
package unnamed

import androidx.collection.mutableIntObjectMapOf
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnimationRegistry {
    /**
     * Monitor shared by cleanupAnimations, getAnimatedValue and getFinishedMask, so their reads
     * and removals see a consistent map.
     */
    private val lock = Any()
    private val animations = mutableIntObjectMapOf<AnimationEntry>()

    /**
     * Entry starts at value 0f in phase Inserted with no job. Its job field holds the entry's one
     * current coroutine.
     */
    inner class AnimationEntry(val target: AnimationTarget) {
        val animatable: Animatable<Float, AnimationVector1D> = Animatable(0f)
        var state: AnimationPhase = AnimationPhase.Inserted
        var job: Job? = null
    }

    /** Drops every entry that is neither interrupted nor still animating. */
    internal fun cleanupAnimations() {
        synchronized(lock) {
            animations.removeIf { _, body ->
                body.state != AnimationPhase.Interrupted && !body.animatable.isRunning
            }
        }
    }

    /**
     * An unknown id and an Interrupted entry both read as 0f, so callers cannot tell them apart.
     */
    fun getAnimatedValue(id: Int): Float {
        synchronized(lock) {
            val body = animations[id] ?: return 0f
            return if (body.state != AnimationPhase.Interrupted) body.animatable.value else 0f
        }
    }

    /** Bit mask of the ids whose entry is interrupted or still running. */
    fun getFinishedMask(): Long {
        // Each qualifying id sets its own bit: entries 0 and 3 give binary 1001, which is 9.
        var mask = 0L
        synchronized(lock) {
            animations.forEach { key, body ->
                if (body.state == AnimationPhase.Interrupted || body.animatable.isRunning) {
                    mask = mask or (1L shl key)
                }
            }
        }
        return mask
    }

    /**
     * Ordinal 3 replaces the job as it stands. Ordinal 2 first switches to Interrupted and then
     * does the same. Ordinal 0 only moves to Removing. Reordering AnimationPhase changes which
     * branch each phase hits.
     */
    fun launchAnimations(scopeHolder: AnimationHost) {
        animations.forEachValue { body ->
            // Dispatch on the phase's declaration order.
            when (body.state.ordinal) {
                3 -> {
                    // Reuses the host's existing scope and only creates one when none is set.
                    val scope = scopeHolder.animationScope ?: scopeHolder.createScope()
                    body.job?.cancel()
                    body.job = scope.launch(block = AnimateProgressContinuation(this@AnimationRegistry, body, null))
                }
                2 -> {
                    body.state = AnimationPhase.Interrupted
                    val scope = scopeHolder.animationScope ?: scopeHolder.createScope()
                    body.job?.cancel()
                    body.job = scope.launch(block = AnimateProgressContinuation(this@AnimationRegistry, body, null))
                }
                0 -> {
                    body.state = AnimationPhase.Removing
                }
                else -> {}
            }
        }
    }

    /**
     * Collapses Inserted, Unchanged and Changed into Untouched and leaves every other phase as it
     * is.
     */
    fun markUntouched() {
        animations.forEachValue { body ->
            when (body.state) {
                AnimationPhase.Inserted, AnimationPhase.Unchanged, AnimationPhase.Changed -> {
                    body.state = AnimationPhase.Untouched
                }
                else -> {}
            }
        }
    }
}
