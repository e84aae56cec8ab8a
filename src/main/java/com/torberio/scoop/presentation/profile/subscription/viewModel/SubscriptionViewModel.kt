package com.torberio.scoop.presentation.profile.subscription.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import unnamed.SubscriptionRepository
import unnamed.SubscriptionRepositoryImpl

class SubscriptionViewModel @Inject constructor(
    private val repository: SubscriptionRepository
) : ViewModel() {

    /**
     * Each call builds a new Pager, and cachedIn keeps its loaded pages until the ViewModel is
     * cleared.
     */
    suspend fun loadPagingFlow(context: Context, data: String?): Flow<PagingData<Any>> {
        // The injected repository must be a SubscriptionRepositoryImpl, or this cast throws
        // ClassCastException.
        val myRepository = (repository as SubscriptionRepositoryImpl)
        // Pages are numbered from 1.
        return Pager(
            PagingConfig(pageSize = 10, enablePlaceholders = false),
            initialKey = 1,
            pagingSourceFactory = {
                MySourceFactory(myRepository) {
                    myRepository.getDataFlow(context, data)
                }
            }
        ).flow.cachedIn(viewModelScope)
    }
}
