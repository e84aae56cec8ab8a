/*
 * Waits for the next channel value while a coroutine launched in the caller's scope loops on frame
 * callbacks, tying that loop's lifetime to the wait.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ChannelReceiveWithJob(private val channel: Channel<Any?>) {
    suspend fun receive(scope: CoroutineScope): Any? {
        // Side job that runs only while waiting for the channel
        val job = scope.launch {
            while (true) {
                withFrameNanos {}
            }
        }

        return try {
            channel.receive()
        } finally {
            // Cancelling in finally stops the frame loop whether receive returns, throws or is
            // cancelled.
            job.cancel()
        }
    }
}
