/*
 * Nested profile JSON object holding birth date and gender as raw strings.
 */
package com.torberio.scoop.data.remote.responses.auth.profile

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("birth_date") val birthDate: String,
    @SerializedName("gender") val gender: String
)
