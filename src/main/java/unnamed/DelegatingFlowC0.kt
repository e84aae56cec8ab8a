/*
 * Each collect runs the upstream flow once, passing values through a DelegatingFlowC0Collector
 * that wraps the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingFlowC0(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(DelegatingFlowC0Collector(collector))
    }
}
