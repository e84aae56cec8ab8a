/*
 * Passes on to the wrapped collector only the values that are HardBlockEvent and drops every other
 * emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ProductFilterCollector(
    @JvmField val productCollector: FlowCollector<HardBlockEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is HardBlockEvent) {
            productCollector.emit(value)
        }
    }
}
