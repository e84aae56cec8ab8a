/*
 * Holds the JSON error body of a failed login, with message, status and a device limit; each field
 * defaults to null.
 */
package com.torberio.scoop.data.remote.responses.auth.login

import com.google.gson.annotations.SerializedName

data class LoginErrorResponse(
    @SerializedName("error") val errorMessage: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("max_device") val maxDevice: Int? = null
)
