/*
 * Gson serializes the item list under the JSON key "bulk" as one request body.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class SyncReadingDataRequest(

    @SerializedName("bulk")
    val bulk: List<SyncReadingItemRequest>,

    )
