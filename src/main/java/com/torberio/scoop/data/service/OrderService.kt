package com.torberio.scoop.data.service

import com.torberio.scoop.data.model.MetaStatusMessageResponse
import com.torberio.scoop.data.request.ReferralCodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Order endpoints of the store API, created from the app's Retrofit by OrderServiceFactory.
 */
interface OrderService {

    /**
     * A valid code answers 2xx; an unknown code answers an error status whose body carries the
     * message.
     */
    @POST("orders/referral-codes/check")
    suspend fun checkReferralStoreCodes(@Body request: ReferralCodeRequest): Response<MetaStatusMessageResponse>
}
