/*
 * After timeMillis in total, fails the action's waiting continuation with
 * PointerEventTimeoutCancellationException, unless it has none.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.pointerTimeout(
    timeMillis: Long,
    jobTimeoutAction: TapTimeout.JobTimeoutAction
) {
    // With 100 ms, this waits 92 and then 8.
    delay(timeMillis - 8L)
    delay(8L)
    jobTimeoutAction.continuation?.resumeWithException(
        PointerEventTimeoutCancellationException(timeMillis)
    )
}
