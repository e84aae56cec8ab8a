/*
 * Records a listening action on an item, with an optional page and playback progress.
 */
package com.torberio.scoop.data.local.entity.internalAnalytics

data class AnalyticsListening(
    val userId: Int,


    val itemId: Int,
    val actionState: String,
    val currentPage: Int?,
    val playbackProgressPercentage: Float?,

    )
