/*
 * Gson model of a checkout result that is also Parcelable, so it can be passed between Android
 * components inside an Intent or Bundle. Only currency is declared nullable; every other property
 * is typed non-null.
 */
package com.torberio.scoop.data.remote.responses.payment.checkout

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutPlatformResponse (
    @SerializedName("currency")
    val currency: String?,

    @SerializedName("developer_payload")
    val developerPayload: String,
    @SerializedName("final_price")
    val finalPrice: Double,

    @SerializedName("offer_name")
    val offerName: String,
    @SerializedName("order_id")
    val orderId: Long,

    @SerializedName("orderline_id")
    val orderLineId: Long,

    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("order_status")
    val orderStatus: String,

    @SerializedName("payment_gateway_id")
    val paymentGatewayId: Int,
    @SerializedName("product_sku")
    val productSku: String,

    @SerializedName("tier_code")
    val tierCode: String,

    @SerializedName("payment_id")
    val paymentId: Long,

    ): Parcelable
