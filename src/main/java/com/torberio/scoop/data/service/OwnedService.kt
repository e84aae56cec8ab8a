/*
 * Retrofit interface for the signed-in user's library. Reads return owned items for a section or a
 * collection, the user's collections, and filter categories per item type; writes create, rename
 * and delete collections and change which collections hold an item, each answering a status
 * message. Every call suspends and returns the raw Response, so failures are read from its status.
 */
package com.torberio.scoop.data.service

import com.torberio.scoop.data.model.MetaStatusMessageResponse
import com.torberio.scoop.data.model.NetworkResponse
import com.torberio.scoop.data.model.NetworkResponseResults
import com.torberio.scoop.data.request.CreateUserCollectionRequest
import com.torberio.scoop.data.request.DeleteItemUserCollectionRequest
import com.torberio.scoop.data.request.UpdateUserCollectionRequest
import com.torberio.scoop.data.response.collection.FilterCategoryDto
import com.torberio.scoop.data.response.collection.ItemOwnedCollectionDto
import com.torberio.scoop.data.response.collection.OwnedCollectionDto
import com.torberio.scoop.data.response.collection.StatusItemCollectionDto
import com.torberio.scoop.data.response.collection.UserCollectionDto
import com.torberio.scoop.data.response.discover.CatalogRecommendationDto
import com.torberio.scoop.data.response.meta.MetaItemEbookDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The signed-in user's library: owned items by section, the user's own collections, and owned
 * subscriptions. Every call needs the access token.
 */
interface OwnedService {

    @GET("owned/library")
    suspend fun getOwnedCollectionLibrary(): Response<NetworkResponse<OwnedCollectionDto>>

    /**
     * The item id goes in the path; the answer is the download meta of that one item.
     */
    @GET("items/{item_id}/download/meta")
    suspend fun getMetaItemEbook(@Path("item_id") itemId: Int): Response<NetworkResponse<MetaItemEbookDto>>

    /** type is the section's key (continue-reading, owned, premium ...). */
    @GET("owned/library/{type}")
    suspend fun getCatalogLibrary(
        @Path("type") type: String,
        @QueryMap params: Map<String, String>
    ): Response<NetworkResponse<List<ItemOwnedCollectionDto>>>

    /**
     * Each entry of params becomes one query parameter and an empty map adds none, so paging and
     * filters are whatever the caller puts there.
     */
    @GET("owned/user-collections/{collection_id}/items")
    suspend fun getCatalogUserCollection(
        @Path("collection_id") collectionId: Int,
        @QueryMap params: Map<String, String>
    ): Response<NetworkResponse<List<ItemOwnedCollectionDto>>>

    @GET("owned/collections/{item_id}/status")
    suspend fun getStatusItemCollection(@Path("item_id") itemId: Int): Response<NetworkResponse<StatusItemCollectionDto>>

    /**
     * Filter categories of one library section, narrowed by item type; the collection variant
     * below does the same for one collection.
     */
    @GET("owned/library/{type}/categories")
    suspend fun getFilterCategories(
        @Path("type") type: String,
        @Query("item_type") itemType: String
    ): Response<NetworkResponse<List<FilterCategoryDto>>>

    @GET("owned/user-collections/{collection_id}/categories")
    suspend fun getCategoriesUserCollection(
        @Path("collection_id") collectionId: Int,
        @Query("item_type") itemType: String
    ): Response<NetworkResponse<List<FilterCategoryDto>>>

    @GET("owned/user-collections")
    suspend fun getAllUserCollection(): Response<NetworkResponse<List<UserCollectionDto>>>

    /**
     * The same collection list as above but asked for one item, which is what lets the server fill
     * itemIncluded.
     */
    @GET("owned/user-collections/item/{item_id}")
    suspend fun getUserCollectionsByItemId(@Path("item_id") itemId: Int): Response<NetworkResponse<List<UserCollectionDto>>>

    @POST("owned/user-collections")
    suspend fun createUserCollection(@Body request: CreateUserCollectionRequest): Response<MetaStatusMessageResponse>

    /**
     * Renaming reuses the create body, so the new name travels in the same shape as a new
     * collection's.
     */
    @PUT("owned/user-collections/{collection_id}")
    suspend fun updateUserCollectionName(
        @Path("collection_id") collectionId: Int,
        @Body request: CreateUserCollectionRequest
    ): Response<MetaStatusMessageResponse>

    @DELETE("owned/user-collections/{collection_id}")
    suspend fun deleteUserCollectionById(@Path("collection_id") collectionId: Int): Response<MetaStatusMessageResponse>

    /**
     * Keyed by item id rather than collection id, unlike the other collection writes.
     */
    @PUT("owned/user-collections/item/{item_id}")
    suspend fun updateItemUserCollections(
        @Path("item_id") itemId: Int,
        @Body request: UpdateUserCollectionRequest
    ): Response<MetaStatusMessageResponse>

    @HTTP(method = "DELETE", path = "owned/user-collections/{collection_id}/items", hasBody = true)
    suspend fun deleteItemFromCollection(
        @Path("collection_id") collectionId: Int,
        @Body request: DeleteItemUserCollectionRequest
    ): Response<MetaStatusMessageResponse>

    /**
     * No fixed query parameters: every filter comes from params.
     */
    @GET("owned/subscriptions")
    suspend fun getOwnedSubscriptionsByItemType(@QueryMap params: Map<String, String>): Response<NetworkResponseResults<List<CatalogRecommendationDto>>>
}
