/*
 * Gson models for a past order. HistoryTransactionResponse maps the snake_case JSON keys onto
 * camelCase fields and nests the order's lines and a single Payment record.
 */
package com.torberio.scoop.data.remote.responses.transaction

import com.google.gson.annotations.SerializedName

/**
 * Only referralCode is declared nullable. The amounts and pointReward are Doubles, and created
 * stays as raw text. orderLines and payment are parsed as nested objects through their own types.
 */
data class HistoryTransactionResponse(
    @SerializedName("created")
    val created: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("final_amount")
    val finalAmount: Double,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("order_lines")
    val orderLines: List<OrderLine>,
    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("order_status")
    val orderStatus: String,
    @SerializedName("partner_id")
    val partnerId: Int,
    @SerializedName("payment")
    val payment: Payment,
    @SerializedName("referral_code")
    val referralCode: String?,
    @SerializedName("point_reward")
    val pointReward: Double,
    @SerializedName("remote_order_number")
    val remoteOrderNumber: String,
    @SerializedName("tier_code")
    val tierCode: String,
    @SerializedName("user_id")
    val userId: Int
)
