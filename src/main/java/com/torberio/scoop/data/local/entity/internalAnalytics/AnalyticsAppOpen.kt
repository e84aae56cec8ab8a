/*
 * Carries one app-open event as a value whose fields Gson maps to the snake_case keys named in the
 * annotations.
 */
package com.torberio.scoop.data.local.entity.internalAnalytics

import com.google.gson.annotations.SerializedName
import com.torberio.scoop.util.CryptoString

/**
 * Unless a value is passed, sessionName is the SHA-256 of dateTime followed by deviceId.
 */
data class AnalyticsAppOpen(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("client_id")
    val clientId: Int,
    @SerializedName("ip_address")
    val ipAddress: String,
    @SerializedName("datetime")
    val dateTime: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("session_name")
    val sessionName: String = CryptoString.sha256(dateTime + deviceId)
)
