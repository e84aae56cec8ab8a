/*
 * Builds query maps for purchase-related ApiService calls and runs them through requestApiAsync,
 * which returns ResponseApi around the Retrofit Response so callers also see the status and
 * headers. Every call sends the "scoopcor/api/v1" prefix, and the buffet and owned-item calls fill
 * a string HashMap of query values first.
 */
package com.torberio.scoop.data.repository

import com.torberio.scoop.application.requestApiAsync
import com.torberio.scoop.data.remote.model.buffet.BuffetItemResponse
import com.torberio.scoop.data.remote.model.mycollection.MyCollectionResponse
import com.torberio.scoop.data.remote.model.payment.ListPaymentGateway
import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.data.remote.network.ResponseApi

import java.util.HashMap

import javax.inject.Inject

import retrofit2.Response

class PurchaseRepository @Inject constructor(private var apiService: ApiService) {

    suspend fun requestPaymentToken() {

    }

    suspend fun requestUserBuffets(
        userId: Long
    ): ResponseApi<Response<BuffetItemResponse>> {

        // Every value is turned into a String because the map is HashMap<String, String>.
        val requestParams = HashMap<String, String>().apply {
            put("user_id", userId.toString())
            put("order", "-valid_to")
        }

        return requestApiAsync {
            apiService.requestUserBuffetsAsync(
                    "scoopcor/api/v1",
                    requestParams)
        }
    }

    /**
     * Asks for at most one record (offset 0, limit 1) for this user and item, active, with
     * item_status "9,10"; eTag goes as a separate first argument and defaults to null.
     */
    suspend fun requestOwnedItems(
            userId: Int,
            itemId: Long,
            eTag: String? = null
    ): ResponseApi<Response<MyCollectionResponse>> {

        val requestParams = HashMap<String, String>().apply {
            put("offset", 0.toString())
            put("limit", 1.toString())
            put("item_id", itemId.toString())
            put("user_id", userId.toString())
            put("is_active", true.toString())
            put("item_status", "9,10")
        }

        return requestApiAsync {
            apiService.requestOwnedItemsAsync(
                eTag,
                "scoopcor/api/v1",
                requestParams)
        }
    }

    suspend fun requestPaymentGateways(
    ): ResponseApi<Response<ListPaymentGateway>> {

        // Takes no parameters, so only the path prefix is sent.
        return requestApiAsync {
            apiService.requestPaymentGatewaysAsync("scoopcor/api/v1")
        }
    }

    suspend fun requestAuthorize() {

    }

    suspend fun requestAuthorizeInAppBilling() {

    }

    suspend fun requestConfirm() {

    }

    suspend fun requestCharge() {

    }

    suspend fun requestCapture() {

    }

    suspend fun requestCheckout() {

    }
}
