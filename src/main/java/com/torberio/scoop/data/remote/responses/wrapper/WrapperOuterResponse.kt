/*
 * Gson maps the outer envelope, a status string plus a data object holding a WrapperInnerResponse.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

data class WrapperOuterResponse<T>(
    @SerializedName("data")
    val data: WrapperInnerResponse<T>,
    @SerializedName("status")
    val status: String,
)
