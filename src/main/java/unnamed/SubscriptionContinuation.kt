/*
 * Gets the view model's paging flow with both arguments passed as null.
 */
package unnamed

import com.torberio.scoop.presentation.profile.subscription.viewModel.SubscriptionViewModel

internal class SubscriptionContinuation(private val viewModel: SubscriptionViewModel) {
    suspend fun create() = viewModel.loadPagingFlow(null, null)
}
