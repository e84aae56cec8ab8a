/*
 * Request body with a device id and an email, which Gson serializes under the keys device_id and
 * email.
 */
package com.torberio.scoop.data.remote.requestBody.resendEmail

import com.google.gson.annotations.SerializedName

data class ResendEmailBody(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("email")
    val email: String
)
