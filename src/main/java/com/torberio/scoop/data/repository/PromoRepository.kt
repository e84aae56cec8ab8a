/*
 * Fetches promo items and promo detail through requestApiAsync; the result wraps the Retrofit
 * Response itself, so callers can read the status and headers as well as the body.
 */
package com.torberio.scoop.data.repository

import com.torberio.scoop.application.requestApiAsync
import com.torberio.scoop.data.remote.model.content.Promo
import com.torberio.scoop.data.remote.model.detail.DetailItem
import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.data.remote.network.ResponseApi

import javax.inject.Inject

import retrofit2.Response

class PromoRepository @Inject constructor(private val apiService: ApiService) {

    /**
     * Sends payload as the endpoint's second argument, along with a fixed platform id and the
     * paging offset and limit.
     */
    suspend fun requestPromoItemsAsync(payload: Int, offset: Int, limit: Int)
            : ResponseApi<Response<DetailItem>> {

        return requestApiAsync {
            apiService.requestPromoItemsAsync("scoopcor/api/v1",
                    payload,
                    2, // platform id
                    offset,
                    limit)
        }
    }

    suspend fun requestPromoDetail(id: Int)
            : ResponseApi<Response<Promo>> {

        return requestApiAsync {
            apiService.requestPromoDetail("scoopcor/api/v1",
                    id)
        }
    }
}
