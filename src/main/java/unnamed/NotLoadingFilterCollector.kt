/*
 * Forwards load states downstream only when the source refresh state is NotLoading, dropping
 * Loading and Error refreshes, and suspends until downstream accepts each one.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class NotLoadingFilterCollector(private val downstream: FlowCollector<CombinedLoadStates>) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(loadStates: CombinedLoadStates) {
        if (loadStates.source.refresh is LoadState.NotLoading) {
            downstream.emit(loadStates)
        }
    }
}
