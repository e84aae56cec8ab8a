/*
 * Pause-or-dispose result that cancels the given job. A coroutine started on resume therefore
 * stops when the lifecycle pauses or the effect is disposed.
 */
package unnamed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.Job

class JobCancelOnDispose(
    scope: LifecycleResumePauseEffectScope,
    private val job: Job
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        job.cancel()
    }
}
