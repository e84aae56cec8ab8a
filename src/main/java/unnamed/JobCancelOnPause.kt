/*
 * Pause-or-dispose result that cancels its job both on lifecycle pause and on disposal, ending a
 * collector launched by the matching resume effect.
 */
package unnamed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.Job

class JobCancelOnPause(
    scope: LifecycleResumePauseEffectScope,
    private val job: Job,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        job.cancel()
    }

}
