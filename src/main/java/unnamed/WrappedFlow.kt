/*
 * Wraps an upstream flow so that each collection passes its values through a
 * CommaSeparatedIntCollector wrapped around the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WrappedFlow(@JvmField val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(CommaSeparatedIntCollector(collector as FlowCollector<List<Int>>) as FlowCollector<Any?>)
    }
}
