/*
 * Launches a side job in the producer scope, then builds a callback flow from the repository
 * source, bounds it by start, end and count, and collects it.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class CallbackFlowProducer(private val repository: ChannelSource, private val start: Double, private val end: Double, private val count: Int) {
    suspend fun produce(producerScope: ProducerScope<Any?>) {
        // Launched first so its Job can be handed to the collector.
        val flowTimer = producerScope.launch(block = SuspendActionRunner(15, producerScope, null))

        val flow: Flow<Any?> = callbackFlow(LocationProducerBlock(repository.callbackSource, null))

        val transformedFlow = TransformedCallbackFlow(flow, repository, start, end, count)
        transformedFlow.collect(StateCollector(0, flowTimer, producerScope))
    }
}
