/*
 * Gson fills this from a referral code's JSON, and any key missing from the JSON leaves its field
 * null.
 */
package com.torberio.scoop.data.response.order

import com.google.gson.annotations.SerializedName

data class ReferralCodeDto(
	@SerializedName("code")
	val code: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("store")
	val store: String? = null
)
