/*
 * Gson model of one of the user's own collections, as the owned collection endpoints return it;
 * every field defaults to null, so an absent key reads as null.
 */
package com.torberio.scoop.data.response.collection

import com.google.gson.annotations.SerializedName

data class UserCollectionDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("item_covers")
    val itemCovers: List<String>? = null,
    @SerializedName("count")
    val count: Int? = null,
    /** Whether the item asked about is in this collection (user-collections/item/{item_id}). */
    @SerializedName("item_included")
    val itemIncluded: Boolean? = null
)
