package com.torberio.scoop.data.remote.requestBody.profile

import com.google.gson.annotations.SerializedName

/**
 * This data class is used to correctly structure the Update User Gender and Birthday request body.
 */
data class UserBirthdateGenderUpdate(
    @SerializedName("birthdate") val birthdate: String,
    @SerializedName("gender") val gender: Int
)
