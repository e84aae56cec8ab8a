/*
 * Declares the data operations for one product: fetching it by slug, fetching recommendations from
 * a catalog search body, looking up, adding and deleting wishlist entries, loading a preview,
 * listing owned singles and active premiums, and reading a user's library records. Every
 * network-style operation returns a Flow of ResultState around the raw Retrofit Response, so
 * callers get both loading or error state and the HTTP status and body.
 */
package com.torberio.scoop.data.repository.detail

import com.torberio.scoop.data.local.entity.relation.accountWithLibrary.AccountWithItemLibrary
import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.responses.detailProduct.single.OwnedSingleResponse
import com.torberio.scoop.data.remote.responses.preview.PreviewBookResponse
import com.torberio.scoop.data.remote.responses.wrapper.StatusOnlyResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaSingleResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.Response

interface DetailProductRepository {
    /**
     * The same outer response wrapper of DetailProductResponse is also the result type of the
     * recommendation and wishlist lookups below.
     */
    fun getDetailProduct(slug: String): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>
    fun getRecommendationProduct(filter: CatalogSearchBody): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>
    fun getWishlistById(itemId: Int): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>
    fun getPreviewBook(itemId: Int): Flow<ResultState<Response<WrapperResponse<PreviewBookResponse>>>>
    fun getOwnedSingles(id: Int): Flow<ResultState<Response<WrapperOuterWithMetaSingleResponse<OwnedSingleResponse>>>>
    fun getOwnedPremiumsActive(): Flow<ResultState<Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>>>
    fun deleteWishlistById(itemId: Int): Flow<ResultState<Response<StatusOnlyResponse>>>
    /**
     * The body is a prebuilt OkHttp RequestBody, so the caller chooses its encoding; both wishlist
     * mutations return only a status wrapper.
     */
    fun addWishlist(body: RequestBody): Flow<ResultState<Response<StatusOnlyResponse>>>
    /**
     * Unlike the others, this is a suspend call returning a plain list with no ResultState, so the
     * caller receives the list or whatever the call throws.
     */
    suspend fun readAccountWithItemLibrary(userId: Int): List<AccountWithItemLibrary>
}
