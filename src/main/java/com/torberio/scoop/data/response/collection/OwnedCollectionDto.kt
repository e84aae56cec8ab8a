package com.torberio.scoop.data.response.collection

import com.google.gson.annotations.SerializedName

/**
 * The library's three sections; a section missing from the response stays null.
 */
data class OwnedCollectionDto(
    @SerializedName("continue_reading")
    val continueReading: List<ItemOwnedCollectionDto>? = null,
    @SerializedName("owned")
    val owned: List<ItemOwnedCollectionDto>? = null,
    @SerializedName("premium")
    val premium: List<ItemOwnedCollectionDto>? = null
)
