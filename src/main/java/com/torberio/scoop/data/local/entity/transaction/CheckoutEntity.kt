/*
 * Room row for the "checkout" table, one per orderId, recording a user's payment, product, offer,
 * final price and CheckoutStatus.
 */
package com.torberio.scoop.data.local.entity.transaction

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "checkout")
data class CheckoutEntity(

    @PrimaryKey val orderId: Long,
    val userId: Int,
    val paymentId: Long,
    val developerPayload: String,
    val productSku : String,
    val orderNumber: String,
    val checkoutStatus: CheckoutStatus,
    val offerName: String,
    val finalPrice: Double,
)
