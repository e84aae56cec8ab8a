/*
 * Holds a login reply read from JSON by Gson, with SerializedName mapping four snake_case keys
 * onto camelCase fields.
 */
package com.torberio.scoop.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and keys missing from the JSON
 * keep "", -1 or false.
 */
data class LoginResponse(

        var email: String? = "",
        var expires: Int = -1,
        @SerializedName("expire_timedelta")
        var expireTimedelta: Int = -1,
        @SerializedName("first_name")
        var firstName: String? = "",
        var href: String? = "",
        var id: Int = -1,
        @SerializedName("last_name")
        var lastName: String? = "",
        var realm: String? = "",
        var token: String? = "",
        @SerializedName("is_verified")
        var isVerified: Boolean = false,
        @SerializedName("country_code")
        var countryCode: String? = ""
)
