/*
 * Models one order as Gson reads it from JSON: its totals, status, order lines and a nested
 * NewPaymentDetail, with each field bound to the snake_case key in its annotation.
 */
package com.torberio.scoop.data.remote.model.payment.newPayment

import com.google.gson.annotations.SerializedName

/**
 * Gson builds the order lines and the payment object from the nested JSON. The amounts are Double,
 * so a JSON number such as 15000 is read as 15000.0.
 */
data class NewTransaction(
    @SerializedName("created") val created: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("final_amount") val finalAmount: Double,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("order_lines") val orderLines: List<NewOrderLine>,
    @SerializedName("order_number") val orderNumber: String,
    @SerializedName("order_status") val orderStatus: String,
    @SerializedName("partner_id") val partnerId: Int,
    @SerializedName("payment") val payment: NewPaymentDetail,
    @SerializedName("point_reward") val pointReward: Int,
    @SerializedName("remote_order_number") val remoteOrderNumber: String,
    @SerializedName("tier_code") val tierCode: String,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("user_id") val userId: Int
)
