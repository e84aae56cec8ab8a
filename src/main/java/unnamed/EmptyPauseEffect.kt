/*
 * Pause-or-dispose result with an empty callback, so the resume effect it ends leaves its launched
 * work running.
 */
package unnamed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class EmptyPauseEffect(
    scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
    }
}
