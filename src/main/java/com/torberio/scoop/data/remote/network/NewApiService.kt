/*
 * Retrofit endpoints for order history and for Google in-app purchase validation, with each call
 * sending its key in an api-key header.
 */
package com.torberio.scoop.data.remote.network

import com.torberio.scoop.data.remote.model.payment.newGooglePayment.NewPurchaseGoogle
import com.torberio.scoop.data.remote.model.payment.newPayment.NewPayment

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface NewApiService {


    @GET("orders")
    suspend fun requestHistoryTransactions(@Query("page") page: Int, @Header("api-key") key: String): Response<NewPayment>

    /**
     * Uses the same orders path as the history call, narrowed by a status query value.
     */
    @GET("orders")
    suspend fun requestPendingTransactions(@Query("page") page: Int, @Query("status") status: String, @Header("api-key") key: String): Response<NewPayment>

    /**
     * Unlike the order calls, validate and status return a Call that the caller must execute or
     * enqueue instead of suspending.
     */
    @POST("google-iab/validate")
    fun validatePayment(@Body requests: RequestBody, @Header("api-key") key: String): Call<NewPurchaseGoogle>

    @POST("google-iab/status")
    fun checkStatusValidate(@Body requests: RequestBody, @Header("api-key") key: String): Call<NewPurchaseGoogle>

}
