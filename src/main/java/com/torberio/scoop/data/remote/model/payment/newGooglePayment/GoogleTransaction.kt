/*
 * Gson-mapped order record that holds a nested DetailPayment and Payments object next to flat
 * order, amount, client, partner and status fields. Here created and modified arrive as plain
 * strings, unlike the nested objects that DetailPayment uses.
 */
package com.torberio.scoop.data.remote.model.payment.newGooglePayment

import com.google.gson.annotations.SerializedName

data class GoogleTransaction(
    @SerializedName("client_id")
    val clientId: Int,
    @SerializedName("created")
    val created: String,
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("detail_payment")
    val detailPayment: DetailPayment,
    @SerializedName("final_amount")
    val finalAmount: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("is_renewal")
    val isRenewal: Boolean,
    @SerializedName("modified")
    val modified: String,
    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("order_status")
    val orderStatus: String,
    @SerializedName("partner_id")
    val partnerId: Int,
    @SerializedName("payment_gateways_name")
    val paymentGatewaysName: String,
    @SerializedName("paymentgateway_id")
    val paymentGatewayId: Int,
    @SerializedName("payments")
    val payments: Payments,
    @SerializedName("platform_id")
    val platformId: Int,
    @SerializedName("point_reward")
    val pointReward: Int,
    @SerializedName("remote_order_number")
    val remoteOrderNumber: String,
    @SerializedName("tier_code")
    val tierCode: String,
    @SerializedName("total_amount")
    val totalAmount: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("temporder_id")
    val tempOrderId: Long
)
