/*
 * Supplies the history screen with paged transactions from HistoryRepository.
 */
package com.torberio.scoop.presentation.history

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction
import com.torberio.scoop.data.repository.HistoryRepository
import com.torberio.scoop.presentation.base.BaseViewModel
import javax.inject.Inject

class HistoryViewModel @Inject constructor(
    private val historyRepository: HistoryRepository
): BaseViewModel(), LifecycleObserver {
    /**
     * This is a getter, so each read asks the repository again and caches a new stream in
     * viewModelScope. Observe it once and keep the reference.
     */
    val historyTransaction: LiveData<PagingData<NewTransaction>> get() = historyRepository.getHistoryTransaction().cachedIn(viewModelScope)

}
