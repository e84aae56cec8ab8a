/*
 * Gson request body listing collection ids under the "collection_ids" key.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class UpdateUserCollectionRequest(
    @SerializedName("collection_ids")
    val ids: List<Int>
)
