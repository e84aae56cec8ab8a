/*
 * Keeps an int array in a state flow and streams each value it emits into an index-change
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class ArrayStateHolder(size: Int) {
    val state: MutableStateFlow<IntArray> = MutableStateFlow(IntArray(size))

    suspend fun collectInto(collector: IndexChangeCollector) {
        state.collect(collector)
    }
}
