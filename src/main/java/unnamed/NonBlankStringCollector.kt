/*
 * Forwards only strings containing a non-whitespace character to the wrapped collector, dropping
 * empty and blank ones.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NonBlankStringCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isNotBlank()) {
            downstream.emit(value)
        }
    }
}
