/*
 * On each collect, subscribes to the source through a MappingFlowCollector that wraps the
 * downstream collector with the transform and options.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WrappedFlow2(
    private val source: Flow<Any?>,
    private val transform: Function1<Any?, Any?>,
    private val options: FlowOptions
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(MappingFlowCollector(collector, transform, options))
    }
}
