/*
 * Builds the wishlist paging stream. A Pager with fixed page sizes asks its factory for a new
 * WishlistPagingSource, backed by the shared network service, whenever it needs one. The pages are
 * exposed as a Flow.
 */
package com.torberio.scoop.data.repository.auth.profile.wishlist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.utils.paging.wishlist.WishlistPagingSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class WishlistRepositoryImpl @Inject constructor(
    private val networkService: NetworkService
): WishlistRepository {

    private companion object {

        const val INITIAL_KEY = 1

        const val PAGE_SIZE = 24

    }

    override suspend fun getAllWishlist(): Flow<PagingData<DetailProductResponse>> {
        // Setting the initial load equal to the page size makes the first load fetch 24 items
        // instead of the library default of three pages. With placeholders off, items that have
        // not loaded are not counted.
        val pagerConfig = PagingConfig(
            pageSize = PAGE_SIZE,
            enablePlaceholders = false,
            initialLoadSize = PAGE_SIZE
        )

        // The factory lambda runs again after each invalidation, because a paging source cannot be
        // reused once it has been invalidated.
        return Pager(
            config = pagerConfig,
            initialKey = INITIAL_KEY,
            pagingSourceFactory = {
                WishlistPagingSource(
                    networkService = networkService
                )
            }
        ).flow
    }

}
