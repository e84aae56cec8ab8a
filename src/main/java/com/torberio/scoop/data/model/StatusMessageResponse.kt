/*
 * Gson model for a "data" object holding status and message, with status read as a String.
 */
package com.torberio.scoop.data.model

import com.google.gson.annotations.SerializedName

data class StatusMessageResponse(
    @SerializedName(value = "data") val data: Data? = null
){
    data class Data(
        @SerializedName("status") val status: String? = null,
        @SerializedName("message") val message: String? = null,
    )
}
