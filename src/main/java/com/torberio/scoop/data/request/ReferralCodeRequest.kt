/*
 * Gson request body sending a referral code under the "code" key.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class ReferralCodeRequest(
    @SerializedName("code")
    val code: String
)
