/*
 * Stop-or-dispose result for the controller start effect. When the lifecycle stops or the effect
 * leaves composition, it resets the sleep timer with zero and releases the MediaController future.
 */
package unnamed

import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.media3.session.MediaController
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import com.google.common.util.concurrent.ListenableFuture

class AudioSummaryStopEffect(
    scope: LifecycleStartStopEffectScope,
    private val model: AudioSummaryViewModel,
    private val future: ListenableFuture<MediaController>,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        model.startSleepTimer(0L)
        MediaController.releaseFuture(future)
    }
}
