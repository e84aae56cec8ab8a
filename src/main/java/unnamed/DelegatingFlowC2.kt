package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Logical: Flow that collects an upstream flow through a WrapperCollectorZ wrapped around the downstream collector
class DelegatingFlowC2(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * The wrapper is created per collect call, so concurrent collectors stay independent.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(WrapperCollectorZ(collector))
    }
}
