package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Logical: Flow that collects an upstream flow through a ProgressFlowSource wrapped around the downstream collector
class DelegatingFlowA(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * A new ProgressFlowSource is built on every collect call, so collectors never share a
     * wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ProgressFlowSource(collector)) // Logical: wrap the downstream collector
    }
}
