/*
 * Analytics record for a listening session, which Gson serializes under the snake_case keys given
 * in the annotations. A new instance takes the shared fields set in init from an existing
 * BaseAnalytics. Callers can therefore build the base once and then fill in the playback fields
 * afterwards.
 */
package com.torberio.scoop.model.analytics

import com.google.gson.annotations.SerializedName

class Listening(baseAnalytics: BaseAnalytics) : BaseAnalytics() {

    @SerializedName("activity_type")
    var activityType: String? = null

    @SerializedName("chapter_id")
    var chapter: String? = null

    @SerializedName("chapter_end_time")
    var chapterEndTime: String? = null

    @SerializedName("chapter_start_time")
    var chapterStartTime: String? = null

    @SerializedName("duration")
    var duration: Double = 0.toDouble()

    @SerializedName("end_time")
    var endTime: String? = null

    @SerializedName("file_type")
    var fileType: String? = null

    @SerializedName("item_id")
    var itemId: Long = 0

    @SerializedName("max_duration")
    var maxDuration: Double = 0.toDouble()

    @SerializedName("online_status")
    var onlineStatus: String? = null

    @SerializedName("start_time")
    var startTime: String? = null

    /**
     * Runs after the property initializers above. The argument is not kept as a property, so only
     * these ten fields are taken from it, once, at construction.
     */
    init {
        deviceId = baseAnalytics.deviceId
        deviceModel = baseAnalytics.deviceModel
        osVersion = baseAnalytics.osVersion
        clientVersion = baseAnalytics.clientVersion
        clientId = baseAnalytics.clientId
        ipAddress = baseAnalytics.ipAddress
        location = baseAnalytics.location
        datetime = baseAnalytics.datetime
        userId = baseAnalytics.userId
        sessionName = baseAnalytics.sessionName
    }
}
