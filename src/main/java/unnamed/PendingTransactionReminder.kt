package unnamed

import com.torberio.scoop.data.remote.responses.transaction.HistoryTransactionResponse

/**
 * The store's reminder of the user's pending transactions: shown while [isVisible], titled with
 * the number of [transactions].
 */
data class PendingTransactionReminder(
    val isVisible: Boolean = false,
    val transactions: List<HistoryTransactionResponse> = emptyList(),
)
