package com.torberio.scoop.service.insiderService.model

/**
 * One Insider push as InsiderFirebaseMessagingService shows it. The type is the deep-link key
 * that the push carried; only the field that belongs to that type is set.
 */
data class NotificationMessage(
    val type: String,
    val imageUrl: String? = null,
    val title: String? = null,
    val message: String? = null,
    val internalUrl: String? = null,
    val bookId: Long? = null,
    val bannerId: Int? = null,
    val isPremium: Boolean = false
)
