/*
 * Parses each string into its comma-separated integers, dropping pieces that do not parse ("1,x,3"
 * gives [1, 3]), and emits that list downstream; a null string emits an empty list.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CommaSeparatedIntCollector(
    private val downstream: FlowCollector<List<Int>>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val mapped = value
            ?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
            ?: emptyList()

        downstream.emit(mapped)
    }
}
