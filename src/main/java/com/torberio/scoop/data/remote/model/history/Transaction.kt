/*
 * Holds one transaction from the remote history JSON, with Gson mapping each snake_case key onto a
 * nullable property and amounts kept as unparsed strings. Every parameter has a default, so keys
 * missing from the response leave those defaults in place.
 */
package com.torberio.scoop.data.remote.model.history

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the parcel, including isExpanded, which has no
 * SerializedName and so is only read from a JSON key spelled exactly "isExpanded".
 */
@Parcelize
data class Transaction(

        @SerializedName("user_id")
        var userId: Long? = null,

        @SerializedName("total_amount")
        var totalAmount: String? = null,

        @SerializedName("created")
        var created: String? = null,

        @SerializedName("order_id")
        var orderId: Long? = null,

        @SerializedName("final_amount")
        var finalAmount: String? = null,

        @SerializedName("platform_id")
        var platformId: Int? = null,

        @SerializedName("payment_gateway_id")
        var paymentGatewayId: Int? = null,

        @SerializedName("point_reward")
        var pointReward: Long? = null,

        @SerializedName("order_status")
        var orderStatus: Int? = null,

        @SerializedName("order_number")
        var orderNumber: Long? = null,

        @SerializedName("currency_code")
        var currencyCode: String? = null,

        @SerializedName("order_lines")
        var orderLines: List<OrderLine> = emptyList(),

        var isExpanded: Boolean = false,

        @SerializedName("payment_gateway_name")
        var paymentGatewayName: String? = null
) : Parcelable
