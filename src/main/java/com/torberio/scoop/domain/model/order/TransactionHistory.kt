/*
 * Holds one order's transaction record: raw numeric amounts, the order's lines, its status and
 * payment gateway details.
 */
package com.torberio.scoop.domain.model.order

/**
 * Amounts stay Doubles and times stay unparsed strings here.
 */
data class TransactionHistory(
    val created: String,
    val finalAmount: Double,
    val totalAmount: Double,
    val currency: String,
    val orderId: Long,
    val orderLines: List<OrderLine>,
    val orderNumber: String,
    val orderStatus: OrderStatusType,
    val paymentGatewayName: String,
    val paymentGatewayId: Int,
    val virtualAccountNumber: String,
    val qrCodeImageUrl: String,
    val paymentDueTime: String,
    val referralCode: String,
)
