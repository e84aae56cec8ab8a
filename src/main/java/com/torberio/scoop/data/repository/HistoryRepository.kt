/*
 * Exposes past transactions as LiveData holding paged NewTransaction lists, which
 * HistoryTransactionPagingSource loads from NewApiService.
 */
package com.torberio.scoop.data.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.torberio.scoop.data.paging.HistoryTransactionPagingSource
import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction
import com.torberio.scoop.data.remote.network.NewApiService
import javax.inject.Inject

class HistoryRepository @Inject constructor(
    private val apiService: NewApiService
) {
    fun getHistoryTransaction(): LiveData<PagingData<NewTransaction>>{
        // Pages hold 20 items with no placeholders and start at key 1; the factory builds a new
        // source each time because Paging cannot reuse an invalidated one.
        return Pager(
            PagingConfig(pageSize = 20, enablePlaceholders = false),
            initialKey = 1,
            pagingSourceFactory = { HistoryTransactionPagingSource(apiService) }
        ).liveData
    }
}
