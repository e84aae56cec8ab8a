/*
 * Exposes a user's owned premium items as a Flow of PagingData, chosen by a subscription type
 * string and taking an Android Context.
 */
package com.torberio.scoop.data.repository.auth.profile.subscription

import android.content.Context

import androidx.paging.PagingData

import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse

import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {

    suspend fun getOwnedPremiums(context: Context,subscriptionType: String): Flow<PagingData<OwnedPremiumActiveResponse>>

}
