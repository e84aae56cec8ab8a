/*
 * Gson request body for a checkout call; GeoInfo and OffersBody are nested as the geo_info and
 * offers JSON objects, next to currency, codes, gateway and platform ids, signature and card
 * token.
 */
package com.torberio.scoop.data.remote.requestBody.payment.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutPlatformBody(
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("discount_code")
    val discountCode: String = "",
    @SerializedName("referral_code")
    val referralCode: String,
    @SerializedName("geo_info")
    val geoInfo: GeoInfo,
    @SerializedName("offers")
    val offers: OffersBody,
    @SerializedName("payment_gateway_id")
    val paymentGatewayId: Int,
    @SerializedName("platform_id")
    val platformId: Int,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("token_cc")
    val tokenCc: String,
    @SerializedName("enable_new_flow")
    val enableNewFlow: Boolean = true
)
