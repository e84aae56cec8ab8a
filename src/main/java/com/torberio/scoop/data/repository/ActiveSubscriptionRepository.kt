/*
 * Wraps two subscription calls to ApiService in requestApi, so callers get a ResponseApi typed to
 * the body: one lists active subscriptions, the other asks to stop auto-renewal.
 */
package com.torberio.scoop.data.repository

import com.torberio.scoop.application.requestApi
import com.torberio.scoop.data.remote.model.request.StopAutoRenewalRequest
import com.torberio.scoop.data.remote.model.subscription.ActiveSubscription
import com.torberio.scoop.data.remote.model.wrapper.Message
import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.data.remote.network.ResponseApi
import javax.inject.Inject

class ActiveSubscriptionRepository @Inject constructor(private val apiService: ApiService) {
    /**
     * Offset and limit both default to 0 and are passed to the service unchanged, after the fixed
     * "scoopcor/api/v1" string.
     */
    suspend fun requestActiveSubscription(offset: Int = 0, limit: Int = 0): ResponseApi<ActiveSubscription> {
        return requestApi<ActiveSubscription> {
            apiService.activeSubscription("scoopcor/api/v1", offset, limit)
        }
    }

    suspend fun requestStopAutoRenewal(stopAutoRenewalRequest: StopAutoRenewalRequest): ResponseApi<Message> {
        return requestApi<Message> {
            apiService.stopAutoRenewal("scoopcor/api/v1", stopAutoRenewalRequest)
        }
    }
}
