/*
 * Asks ResourceDurationResolver.getDuration for the duration of one resource path and resumes the
 * given continuation with Success when the duration is positive, or with Error otherwise.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.exception.TelnetroException

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class DurationLookup(
    private val durationResolver: ResourceDurationResolver,
    private val resourcePath: String,
    private val continuation: CancellableContinuation<TelnetroResult<Int>>
) {

    public fun run() {
        val duration = ResourceDurationResolver.getDuration(durationResolver, resourcePath)

        // Zero and negative durations both count as failure; the isActive checks skip resuming a
        // continuation that was already cancelled or completed.
        if (duration > 0) {
            if (continuation.isActive) {
                continuation.resume(TelnetroResult.Success(duration))
            }
        } else {
            if (continuation.isActive) {
                continuation.resume(
                    TelnetroResult.Error(
                        TelnetroException("Unable to get duration for resource at: $resourcePath")
                    )
                )
            }
        }
    }
}
