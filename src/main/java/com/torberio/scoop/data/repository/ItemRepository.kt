package com.torberio.scoop.data.repository

import com.torberio.scoop.application.requestApiAsync
import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.model.detail.DetailItem
import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.data.remote.network.ResponseApi
import javax.inject.Inject
import retrofit2.Response

class ItemRepository @Inject constructor(
        val apiService: ApiService
) {


    /**
     * Request api to fetch updated data of a magazine from server
     *
     * @param id       id of the magazine to be requested, used when [href] is blank
     * @param href     href of the magazine to be requested
     */
    suspend fun requestItemDetail(id: Long = 0, href: String = ""): ResponseApi<Response<Detail>> {
        // A blank href, including the default "", falls back to the id-based request. Both paths
        // ask for the same "ext,premium_ext" expansion. The href path appends "?expand=...", so
        // href is expected to carry no query string of its own.
        return requestApiAsync {
            if (href.isNotBlank()) apiService.requestItemDetailAsync(
                    String.format("%s?expand=ext,premium_ext", href)
            ) else apiService.requestItemDetailAsync(
                    "scoopcor/api/v1",
                    id,
                    "ext,premium_ext"
            )
        }
    }

    /**
     * Request api to fetch other issue of magazine which represented
     * by [detail] data. get the previous issue released before
     * [Detail.releaseDate]
     *
     * @param detail   the magazine to be requested previous issue from.
     */
    suspend fun requestPreviousIssues(detail: Detail, isParentalControlEnabled: Boolean = false)
            : ResponseApi<Response<DetailItem>> {
        // Asks for issues of the same brand released strictly before detail.releaseDate. Only the
        // first 10 active results with item_status "9" are requested.
        val requestParams = HashMap<String, String>()
        requestParams["release_date__lt"] = detail.releaseDate
        requestParams["brand_id"] = detail.brandId.toString()
        requestParams["offset"] = "0"
        requestParams["limit"] = "10"
        requestParams["is_active"] = "true"
        requestParams["item_status"] = "9"

        // The parental_control_id key is only sent when parental control is on. Otherwise it is
        // absent from the request.
        if (isParentalControlEnabled) {
            requestParams["parental_control_id"] = "1"
        }

        return requestApiAsync {
            apiService.requestPreviousIssuesAsync(
                    "scoopcor/api/v1",
                    requestParams
            )
        }
    }

    /**
     * Request api to fetch list of magazines recommended for
     * [itemId], stated in param.
     *
     * @param itemId   id of the magazine to fetch recommendations for.
     */
    suspend  fun requestRecommendationItems(itemId: Long, offset : Int = 0, limit : Int = 10, isParentalControlEnabled: Boolean = false)
            : ResponseApi<Response<DetailItem>> {
        // Defaults are offset 0 and limit 10. The active and item_status filters match those in
        // requestPreviousIssues.
        val requestParams = HashMap<String, String>()
        requestParams["offset"] = offset.toString()
        requestParams["limit"] = limit.toString()
        requestParams["is_active"] = "true"
        requestParams["item_status"] = "9"

        if (isParentalControlEnabled) {
            requestParams["parental_control_id"] = "1"
        }

        return requestApiAsync {
            apiService.requestRecommendationsItemsAsync(
                    "scoopcor/api/v1",
                    itemId,
                    requestParams
            )
        }
    }
}
