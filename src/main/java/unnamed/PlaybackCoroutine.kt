/*
 * Suspend extensions that each pass one value on to a collaborator of their receiver;
 * pauseAfterDelay and countdown also suspend with delay, and cancelling the coroutine during a
 * wait stops their remaining steps.
 */
package unnamed

import androidx.compose.ui.viewinterop.AndroidViewHolder
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.reader.service.AudioSummaryPlaybackService
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Passes the packed [newPosition] on to [performFling].
 */
suspend fun DraggableNode2.performFlingAt(newPosition: PackedVector) =
    performFling(newPosition)

suspend fun AndroidViewHolder.updateHolderTime(value: Long) {
    a.c(value)
}

suspend fun AudioSummaryPlaybackService.pauseAfterDelay(delayTime: Long) {
    delay(delayTime.milliseconds)
    // Because of the safe calls, a null session or player skips the pause, but the timer reset
    // below still runs.
    session?.player?.pause()
    sleepTimerEndTime = 0L
    updateSleepTimerExtras()
}

/**
 * The cast throws ClassCastException if the repository is any other implementation.
 */
suspend fun AudioSummaryViewModel.updateLastListen(value: Long) {
    (itemLibraryRepository as ItemLibraryRepositoryImpl).dao.updateLastListenTime(
        readerItemId,
        savedSpeed,
        value
    )
}

suspend fun MainActivity.setLastCheckedInAppUpdateMillis(
    checkedInAppUpdateMillis: Long
) {
    userPreferences.setLastCheckedInAppUpdateMillis(checkedInAppUpdateMillis)
}

/**
 * Calls [onTick] for every value from [start] down to 0, waiting [intervalSeconds] seconds after each.
 */
suspend fun Countdown.countdown() {
    // The range includes both ends: start 3 gives ticks 3, 2, 1, 0 and four waits, including one
    // after 0. A negative start runs no ticks.
    for (current in start downTo 0L) {
        onTick(current)
        delay(intervalSeconds * 1_000L)
    }
}
