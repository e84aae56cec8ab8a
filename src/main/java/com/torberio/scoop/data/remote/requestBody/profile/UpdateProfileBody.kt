package com.torberio.scoop.data.remote.requestBody.profile

import com.google.gson.annotations.SerializedName

/**
 * This data class is used to correctly structure the Update User Profile request body.
 */
data class UpdateProfileBody(
    @SerializedName("birthdate") val birthdate: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("gender") val gender: Int,
    @SerializedName("phone_number") val phoneNumber: String
)
