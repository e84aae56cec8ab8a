/*
 * Each collect feeds every upstream value into an IntPreferenceCollector that holds the downstream
 * collector; both generic casts are erased, so neither checks element types.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingFlowB(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(IntPreferenceCollector(collector as FlowCollector<Int>) as FlowCollector<Any>)
    }
}
