/*
 * Waits controller.b milliseconds, logs that no network callback arrived, then offers s62.a(7) to
 * the producer channel.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

class ConstraintsTimeoutProducer(
    private val controller: lt7,
    private val producerScope: ProducerScope<s62>,
) {

    internal suspend fun run() {
        delay(controller.b)
        ek6.get().a(h9d.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after ${controller.b} ms")
        // trySend does not suspend, and the value is dropped if the channel is already closed.
        producerScope.trySend(s62.a(7))
    }
}
