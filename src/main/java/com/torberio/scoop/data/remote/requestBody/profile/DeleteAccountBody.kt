package com.torberio.scoop.data.remote.requestBody.profile

import com.google.gson.annotations.SerializedName
import com.torberio.scoop.presentation.utils.appextensions.emptyString

/**
 * This data class is used to correctly structure the Delete account request body.
 */
data class DeleteAccountBody(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("reason") val reason: String = emptyString()
)
