/*
 * Sends catalog requests through the injected CatalogService, with each call wrapped in a
 * DataSourceHelper function, and returns that wrapper's result instead of the raw service reply.
 * Recommendation lookups use the results-response wrapper, while brand and vendor listings use the
 * plain one, so the two groups hand back different result types.
 */
package com.torberio.scoop.data.source

import com.torberio.scoop.data.helper.DataSourceHelper
import com.torberio.scoop.data.request.RecommendationRequest
import com.torberio.scoop.data.service.CatalogService
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import javax.inject.Inject

class RemoteCatalogDataSource @Inject constructor(
    private val service: CatalogService
) {
    suspend fun getCatalogRecommendationById(
        id: Int
    ) = DataSourceHelper.safeApiCallResultsResponse {
        service.getCatalogRecommendationById(id)
    }

    suspend fun getRecommendationByCategorySlug(
        categorySlug: String, itemType: ItemType?
    ) = DataSourceHelper.safeApiCallResultsResponse {
        // A null itemType, or one whose type is null, is sent as an empty string, and the request
        // always carries exactly one filter.
        val request = RecommendationRequest(filters = listOf(RecommendationRequest.FilterRequest(categorySlug, itemType?.type?:"")))
        service.getRecommendationByCategory(request)
    }

    suspend fun getDiscoverBrands(
        itemType: ItemType, page: Int
    ) =
        DataSourceHelper.safeApiCallResponse {
            service.getCatalogBrands(itemType.type, page)
        }

    suspend fun getVendorPublishers(page: Int) =
        DataSourceHelper.safeApiCallResponse {
            service.getCatalogVendors(page)
        }

}
