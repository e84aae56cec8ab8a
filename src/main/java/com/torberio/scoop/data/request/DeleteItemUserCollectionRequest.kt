/*
 * Gson body for removing one item from a collection; action defaults to "REMOVE" when the caller
 * omits it.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class DeleteItemUserCollectionRequest(
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("action")
    val action: String = "REMOVE"
)
