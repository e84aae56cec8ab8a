/*
 * Wraps a single email address as the JSON body under the "email" key.
 */
package com.torberio.scoop.data.request.auth

import com.google.gson.annotations.SerializedName

data class EmailRequest(
    @SerializedName("email") val email: String,
)
