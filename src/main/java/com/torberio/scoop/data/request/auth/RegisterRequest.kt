/*
 * Only email is required; register source, location and source ID default to null, so an email
 * alone builds a request.
 */
package com.torberio.scoop.data.request.auth

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("email") val email: String,
    @SerializedName("register_source") val registerSource: Int? = null,
    @SerializedName("location_id") val locationId: String? = null,
    @SerializedName("source_id") val sourceId: Int? = null
)
