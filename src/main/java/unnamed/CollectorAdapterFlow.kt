/*
 * Wraps an upstream flow so that each collector receives values through a
 * RefreshIdleFilterCollector, cast to take Any?.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapterFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(RefreshIdleFilterCollector(collector as FlowCollector<Any?>))
    }
}
