/*
 * Defines the data-layer contract for the library screen. It covers checking an item against the
 * user's collection, paging the collection and the subscription catalog, reading active
 * subscriptions, and validating an offer. Single requests come either as a Flow of ResultState
 * around the raw Retrofit Response or as a suspend call returning an unwrapped value. Paged lists
 * take a caller-supplied PagingSource factory.
 */
package com.torberio.scoop.data.repository.library

import androidx.paging.PagingData
import androidx.paging.PagingSource

import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.responses.library.CheckCollectionResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResultStatusResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.library.viewModel.CollectionItem

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

interface CollectionLibraryRepository {
    fun getCheckCollectionLibrary(itemId: Int): Flow<
            ResultState<Response<WrapperResultStatusResponse<CheckCollectionResponse>>>
            >

    /**
     * Suspend form of the check above that yields only the unwrapped result, which may be null,
     * instead of the whole Response.
     */
    suspend fun checkCollectionItemAllowed(itemId: Int): ResultState<CheckCollectionResponse?>

    /**
     * The factory is taken rather than a source because a Pager needs a fresh PagingSource each
     * time the previous one is invalidated.
     */
    fun getCollectionLibrary(
        pagingSourceFactory: () -> PagingSource<Int, CollectionItem>
    ): Flow<PagingData<CollectionItem>>

    fun getActiveSubscription(): Flow<
            ResultState<
                    Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>>
            >

    fun getItemSubscriptionCatalog(
        pagingSourceFactory: () -> PagingSource<Int, ItemCatalogResponse>
    ): Flow<PagingData<ItemCatalogResponse>>

    /**
     * Unlike the other calls, this returns a domain-level DomainResource instead of a ResultState.
     */
    suspend fun validateOffer(offerId: Int): com.torberio.scoop.domain.model.base.DomainResource<com.torberio.scoop.domain.model.premiums.validation.ValidationOffer?>
}
