/*
 * Exposes pending transactions as LiveData holding paged NewTransaction lists loaded by
 * PendingTransactionPagingSource, set up the same way as the history list.
 */
package com.torberio.scoop.data.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.torberio.scoop.data.paging.PendingTransactionPagingSource
import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction
import com.torberio.scoop.data.remote.network.NewApiService
import javax.inject.Inject

class PendingTransactionRepository @Inject constructor(
        private var apiService: NewApiService
) {
    fun getPendingTransaction(): LiveData<PagingData<NewTransaction>>{
        // Pages hold 20 items with no placeholders and start at key 1; a fresh source is made for
        // each load cycle because an invalidated PagingSource cannot be reused.
        return Pager(
                PagingConfig(pageSize = 20, enablePlaceholders = false),
                initialKey = 1,
                pagingSourceFactory = { PendingTransactionPagingSource(apiService) }
        ).liveData
    }
}
