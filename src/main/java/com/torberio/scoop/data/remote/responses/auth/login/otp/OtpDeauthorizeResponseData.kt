/*
 * Carries the retry details nested under data: the current attempt, the maximum attempts, whether
 * a retry is allowed, and a days count.
 */
package com.torberio.scoop.data.remote.responses.auth.login.otp

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a reply that lacks any of them.
 */
data class OtpDeauthorizeResponseData(
    @SerializedName("current_attempt")
    val currentAttempt: Int? = null,
    @SerializedName("is_retriable")
    val isRetriable: Boolean? = null,
    @SerializedName("max_attempt")
    val maxAttempt: Int? = null,
    @SerializedName("days")
    val days: Int? = null
)
