/*
 * Each collect runs the upstream flow once, passing values through a PreferencesStringCollector
 * that wraps the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingFlowD(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(PreferencesStringCollector(collector))
    }
}
