package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that collects [upstream] through a [CollectorWrapper2] around the downstream collector.
 *
 * @param T the type of values in the flow
 * @property upstream the upstream flow to delegate to
 */
internal class DelegatingFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    /**
     * Collects the upstream flow, wrapping [collector] in a [CollectorWrapper2].
     *
     * @param collector the flow collector to delegate to
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call builds a new wrapper, so concurrent collectors share no wrapper state.
        upstream.collect(CollectorWrapper2(collector))
    }
}
