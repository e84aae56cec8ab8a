/*
 * Keeps a composer in Compose state and, on each attach, hands a callback to its b.u, replacing
 * any earlier job. The callback only raises a flag. On dispose, the job is cancelled and the owner
 * is released once if that flag was raised.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.mutableStateOf

class CompositionJobHolder(private val owner: PublicationSession, composer: Composer) : AttachObserver {

    private val compositionState = mutableStateOf(composer)
    private var job: Cancellable? = null

    private var pendingRelease = false

    override fun onAttach() {
        val block = {
            pendingRelease = true
        }
        // Register the new callback before dropping the previous registration
        val newJob = (compositionState.value as ComposerImpl).b.u(block)
        job?.cancel()
        job = newJob
    }

    override fun onDetach() {
        job?.cancel()
    }

    override fun onDispose() {
        job?.cancel()
        if (pendingRelease) {
            // The flag is cleared after releasing, so a later dispose does not release again
            // unless a new callback fires first.
            owner.release()
            pendingRelease = false
        }
    }
}
