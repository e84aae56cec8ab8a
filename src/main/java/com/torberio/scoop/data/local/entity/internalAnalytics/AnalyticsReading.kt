/*
 * Carries one reading event for an item with its orientation, duration and maxDuration, online
 * status and a list of page numbers, under the annotated JSON keys.
 */
package com.torberio.scoop.data.local.entity.internalAnalytics

import com.google.gson.annotations.SerializedName
import com.torberio.scoop.util.CryptoString

/**
 * pageNumber is written as a JSON array of ints; when sessionName is omitted, it is the SHA-256 of
 * dateTime plus deviceId, as in the app-open and download events.
 */
data class AnalyticsReading(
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
    @SerializedName("page_orientation")
    val pageOrientation: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("max_duration")
    val maxDuration: Int,
    @SerializedName("online_status")
    val onlineStatus: String,
    @SerializedName("page_number")
    val pageNumber : List<Int>,
    @SerializedName("session_name")
    val sessionName: String = CryptoString.sha256(dateTime + deviceId)
)
