/*
 * Carries one download event: the app-open fields plus itemId and downloadStatus, under the
 * annotated JSON keys.
 */
package com.torberio.scoop.data.local.entity.internalAnalytics

import com.google.gson.annotations.SerializedName
import com.torberio.scoop.util.CryptoString

/**
 * The sessionName default reads the earlier dateTime and deviceId parameters and hashes their
 * concatenation, so the same time and device give the same name.
 */
data class AnalyticsDownload(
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
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("download_status")
    val downloadStatus: String,
    @SerializedName("session_name")
    val sessionName: String = CryptoString.sha256(dateTime + deviceId)
)
