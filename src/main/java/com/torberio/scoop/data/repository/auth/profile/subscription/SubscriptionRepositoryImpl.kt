/*
 * Builds a Paging 3 pager over SubscriptionPagingSource for owned premium items and returns its
 * Flow of PagingData. The Context and subscription type are captured once and handed to every
 * paging source the pager creates.
 */
package com.torberio.scoop.data.repository.auth.profile.subscription

import android.content.Context

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.utils.paging.subscription.SubscriptionPagingSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SubscriptionRepositoryImpl @Inject constructor(private val networkService: NetworkService)  : SubscriptionRepository {

    override suspend fun getOwnedPremiums(
        context: Context,
        subscriptionType: String
    ): Flow<PagingData<OwnedPremiumActiveResponse>> {

        // Each page request asks for 10 items; with the library's default initial load size of
        // three pages, the first load asks for 30.
        val config = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false // no placeholders
        )

        val pager = Pager(
            config = config,
            initialKey = 1, // pages start at 1
            pagingSourceFactory = {
                SubscriptionPagingSource(
                    networkService = networkService,
                    context = context,
                    subscriptionStatus = subscriptionType,
                )
            }
        )

        return pager.flow

    }

}
