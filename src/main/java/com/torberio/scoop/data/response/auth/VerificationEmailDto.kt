/*
 * Holds the verification-mail counters the server returns.
 */
package com.torberio.scoop.data.response.auth

import com.google.gson.annotations.SerializedName

/**
 * dueVerificationTime stays a raw string; no format is parsed here.
 */
data class VerificationEmailDto(
    @SerializedName("verification_count")
    val verificationCount: Int? = null,
    @SerializedName("verification_max_count")
    val verificationMaxCount: Int? = null,
    @SerializedName("due_verification_time")
    val dueVerificationTime: String? = null
)
