/*
 * Takes mouse-wheel deltas from the scroller's channel one at a time and dispatches each as a
 * scroll through the nested scroll delegate, until the coroutine scope is no longer active. When
 * the loop ends, the scroller's scrollJob is cleared.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private class WheelScrollLoop(
    private val scope: CoroutineScope,
    private val scroller: MouseWheelScrollNode,
) {
    /**
     * Dispatches queued mouse-wheel scroll events while the scope is active,
     * then clears the scroller's scroll job.
     */
    suspend fun run() {
        try {
            val loop = this
            while (loop.scope.isActive) {
                // receive suspends until a delta arrives, and cancellation while waiting ends the
                // loop with an exception.
                val receivedDelta = loop.scroller.deltaChannel.receive()
                loop.scroller.dispatchMouseWheelScroll(
                    loop.scroller.nestedScrollDelegate, receivedDelta,
                    (with(loop.scroller.density) {
                        WheelScrollDimens.first.toPx()
                    }),
                    (with(loop.scroller.density) { WheelScrollDimens.second.toPx() })
                )
            }
        } finally {
            // This runs on normal exit and on cancellation alike.
            scroller.scrollJob = null
        }
    }
}
