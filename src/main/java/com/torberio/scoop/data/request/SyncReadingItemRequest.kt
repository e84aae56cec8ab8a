/*
 * One item's reading position; Gson writes itemId as "item_id", page and selector unchanged.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class SyncReadingItemRequest(

    @SerializedName("item_id")
    val itemId: Int,

    @SerializedName("page")
    val page: Int,

    @SerializedName("selector")
    val selector: String,

    )
