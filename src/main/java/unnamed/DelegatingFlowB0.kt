/*
 * Each collect runs the upstream flow once, sending its values into a PreferenceStringCollector
 * that wraps the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingFlowB0(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(PreferenceStringCollector(collector) as FlowCollector<Any>)
    }
}
