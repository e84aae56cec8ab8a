/*
 * Defines the contract for loading the wishlist as a stream of pages of product details.
 */
package com.torberio.scoop.data.repository.auth.profile.wishlist

import androidx.paging.PagingData

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse

import kotlinx.coroutines.flow.Flow

interface WishlistRepository {

    suspend fun getAllWishlist(): Flow<PagingData<DetailProductResponse>>

}
