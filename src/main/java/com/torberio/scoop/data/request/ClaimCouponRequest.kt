/*
 * Gson request body for claiming a coupon, sending couponCode under the "coupon_code" key.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class ClaimCouponRequest(
    @SerializedName("coupon_code")
    val couponCode: String,
)
