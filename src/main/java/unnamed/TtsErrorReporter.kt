/*
 * Reports a playback error to the synthesizer callbacks, but only while the given utterance is
 * still the active one.
 */
package unnamed

import com.telnetro.readingsystem.base.TelnetroTtsSynthesizer
import com.telnetro.readingsystem.base.TtsSynthesizerCallbacks
import kotlinx.coroutines.CoroutineScope

class TtsErrorReporter(
    private val synthesizer: TelnetroTtsSynthesizer,
    private val utteranceId: String,
    private val errorCode: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (synthesizer.isActiveUtteranceId(utteranceId)) {
            // Throws NullPointerException if the synthesizer has no original active id.
            val activeUtteranceId: Int = synthesizer.getOriginalActiveUtteranceId()!!
            val callbacks: TtsSynthesizerCallbacks? = synthesizer.f
            // With no callbacks set, the error is dropped.
            if (callbacks != null) {
                // A null errorCode is printed literally; for example, id 3 gives "Error while
                // playing utterance id: 3. System error code: null".
                callbacks.onUtteranceError(
                    activeUtteranceId,
                    "Error while playing utterance id: $activeUtteranceId. System error code: $errorCode"
                )
            }
        }
    }
}
