package com.torberio.scoop.data.request.smartpin

import com.google.gson.annotations.SerializedName

/**
 * The device's position, sent to check that the user is at an onsite location.
 */
data class ValidateLocationRequest(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("is_mock") val isMock: Boolean,
)
