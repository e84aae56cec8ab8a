/*
 * Gson request body that sends the new collection's name under the "name" key.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class CreateUserCollectionRequest(
    @SerializedName("name")
    val name: String
)
