/*
 * Declares a suspending call that takes a context and a subscription type string and returns a
 * paged flow of owned premium subscriptions.
 */
package com.torberio.scoop.presentation.profile.subscription.viewModel

import android.content.Context
import androidx.paging.PagingData
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import kotlinx.coroutines.flow.Flow

interface SubscriptionViewModelContract {

    suspend fun getSubscription(context : Context,subscriptionType : String): Flow<PagingData<OwnedPremiumActiveResponse>>
}
