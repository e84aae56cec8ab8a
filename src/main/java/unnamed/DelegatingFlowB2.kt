package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Logical: Flow that collects an upstream flow through a PreferenceStringCollector2 wrapped around the downstream collector
class DelegatingFlowB2(
    private val upstream: Flow<Any?>, // Logical: upstream flow to collect from
) : Flow<Any?> {
    
    /**
     * Each collection wraps its own collector and suspends until the upstream flow finishes or
     * fails.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) { // Logical: collect from upstream and hand values to the wrapped collector
        upstream.collect(PreferenceStringCollector2(collector) as FlowCollector<Any?>) // Logical: wraps the downstream collector
    }
}
