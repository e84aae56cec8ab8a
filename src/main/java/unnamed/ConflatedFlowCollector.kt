/*
 * Waits until the source is ready, then collects gateway changes, dropping superseded values when
 * collection lags.
 */
package unnamed

import kotlinx.coroutines.flow.conflate

class ConflatedFlowCollector(private val source: CollectorCounter) {
    suspend fun collect() {
        source.readiness.completion.await()
        source.gateway().observeChanges().conflate().collect(EventCollector(source, 5))
    }
}
