package com.torberio.scoop.presentation.profile.newsletter

/**
 * Body of the newsletter subscription call: status 1 subscribes the email, status 0 unsubscribes.
 */
data class ScoopSubscribeNewsLetterRequest(
    val email: String,
    val status: Int
)
