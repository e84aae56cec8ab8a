package com.torberio.scoop.presentation.profile.subscription.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.repository.auth.profile.subscription.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SubscriptionViewModel @Inject constructor(
    private val repository: SubscriptionRepository
) : ViewModel(), SubscriptionViewModelContract {

    /**
     * Each call builds a new Pager, and cachedIn keeps its loaded pages until the ViewModel is
     * cleared. Pages are numbered from 1.
     */
    override suspend fun getSubscription(context: Context, subscriptionType: String): Flow<PagingData<OwnedPremiumActiveResponse>> {
        return repository.getOwnedPremiums(context, subscriptionType).cachedIn(viewModelScope)
    }
}
