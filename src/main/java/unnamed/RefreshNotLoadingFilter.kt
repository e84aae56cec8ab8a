package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a [CombinedLoadStates] emission only when the refresh state is
 * [LoadState.NotLoading]; other refresh states are dropped.
 */
class RefreshNotLoadingFilter(
    private val downstream: FlowCollector<CombinedLoadStates>
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Only source.refresh is checked; append, prepend and mediator states do not affect
        // forwarding.
        if (value.source.refresh is LoadState.NotLoading) {
            downstream.emit(value)
        }
    }
}
