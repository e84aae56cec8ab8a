/*
 * Forwards to the downstream collector only load states whose source refresh is NotLoading and
 * drops the rest. Any value that is not CombinedLoadStates fails the cast.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class RefreshIdleFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val combined = value as CombinedLoadStates
        if (combined.source.refresh is LoadState.NotLoading) {
            downstream.emit(value)
        }
    }
}
