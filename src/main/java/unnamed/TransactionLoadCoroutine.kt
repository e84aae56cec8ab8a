/*
 * Launches a coroutine in the view model scope that waits for the checkout purchase load for an
 * item and limit. It then reports the outcome through the loading and landing-error LiveData using
 * postValue.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.launch

private fun HistoryTransactionViewModel.transactionLoad(
    itemId: Long, limit: Int,
) = viewModelScope.launch {
    // Loading is cleared on every outcome; only a non-Success outcome posts Event(true) to _landingError.
    checkoutRepository.loadCheckoutPurchase(itemId, limit)
        .let { state ->
            when (state) {
                is ResultState.Success -> _loading.postValue(false)
                else -> {
                    _loading.postValue(false)
                    // The error is wrapped in Event, which marks it as a one-time signal to
                    // observers.
                    _landingError.postValue(Event(true))
                }
            }
        }
}
