/*
 * Declares the premium data contract: two one-shot requests whose outcome arrives wrapped in
 * ResultState, and a paged catalog stream chosen by a slug.
 */
package com.torberio.scoop.data.repository.premium

import androidx.paging.PagingData
import com.torberio.scoop.data.remote.responses.category.premium.banner.PremiumPackageResponse
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface PremiumRepository {

    fun getPremiumPackage(): Flow<ResultState<Response<WrapperOuterResponse<PremiumPackageResponse?>>>>

    fun getOwnedPremiumActive(): Flow<ResultState<Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>>>

    /**
     * This one returns PagingData directly, with no ResultState wrapper, so callers do not receive
     * its errors as ResultState values.
     */
    fun getItemPremiumCatalog(
        slug: String
    ): Flow<PagingData<ItemCatalogResponse>>
}
