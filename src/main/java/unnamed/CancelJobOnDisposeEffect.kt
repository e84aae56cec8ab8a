/*
 * Cancels the given coroutine Job when the lifecycle effect pauses or is disposed.
 */
package unnamed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import kotlinx.coroutines.Job

class CancelJobOnDisposeEffect(
    private val job: Job,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        job.cancel()
    }
}
