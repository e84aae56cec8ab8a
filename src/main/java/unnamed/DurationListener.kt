/*
 * Listens to a player to turn a resource's duration into the result of a suspended coroutine. When
 * the player reaches the ready state, the listener detaches itself and reads the first timeline
 * window's duration in milliseconds. If that duration is positive, it resumes the coroutine with
 * it; otherwise it asks the loader for the duration on the IO dispatcher. A player error also
 * detaches the listener and resumes the coroutine with a wrapped error.
 */
package unnamed

import androidx.media3.common.PlaybackException
import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.exception.TelnetroException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class DurationListener(
    private val player: PlayerHolder,
    private val continuation: CancellableContinuation<TelnetroResult<Int>>,
    private val source: DurationLoader,
    private val resourcePath: String,
) : PlayerListener {
    override fun onPlaybackStateChanged(state: Int) {
        // 3 is the player's ready state
        if (state != 3) {
            return
        }
        // The listener detaches first, so later state changes no longer reach it.
        player.removeListener(this)
        val durationMs = (player.currentTimeline.getWindow(0, Window()).durationUs.usToMs())
        if (durationMs > 0) {
            // The continuation is resumed only while it is still active, so a cancelled caller is
            // not resumed.
            if (continuation.isActive) {
                continuation.resume(TelnetroResult.Success(durationMs.toInt()))
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val duration = source.getDuration(resourcePath)
                if (continuation.isActive) {
                    continuation.resume(duration)
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        player.removeListener(this)
        if (continuation.isActive) {
            continuation.resume(
                TelnetroResult.Error(
                    TelnetroException(
                        "Unable to get duration for resource at: $resourcePath",
                        cause = error
                    )
                )
            )
        }
    }
}
