package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts [seconds] down in steps of [stepSeconds] within [scope], calling [onTick] with the seconds
 * left at the start and after each step, down to 0. [job] runs from [start] until it ends or is
 * cancelled.
 */
class Countdown(
    private val scope: CoroutineScope,
    private val seconds: Long,
    private val stepSeconds: Long,
    private val onTick: (Long) -> Unit
) {
    var job: Job? = null
        private set

    fun start() {
        job?.cancel()
        job = scope.launch {
            var remaining = seconds
            while (remaining > 0) {
                onTick(remaining)
                delay(stepSeconds * 1000)
                remaining -= stepSeconds
            }
            onTick(0)
        }
    }
}
