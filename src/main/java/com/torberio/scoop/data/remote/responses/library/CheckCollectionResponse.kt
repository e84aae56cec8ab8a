/*
 * Carries one boolean from a JSON reply whose key, unlike the others here, is camelCase.
 */
package com.torberio.scoop.data.remote.responses.library

import com.google.gson.annotations.SerializedName

data class CheckCollectionResponse(
    @SerializedName("isAllowDownload")
    val isAllowDownload: Boolean
)
