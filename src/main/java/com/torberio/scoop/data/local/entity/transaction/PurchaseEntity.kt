/*
 * Room row for the "purchases" table, keyed by purchase token, holding product, account and
 * profile ids, purchase time and state.
 */
package com.torberio.scoop.data.local.entity.transaction

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows built without acknowledged, consumed or orderId start as false, false and null.
 */
@Entity(tableName = "purchases")
data class PurchaseEntity(
    @PrimaryKey val purchaseToken: String,
    val productId: String,
    val accountId: String,
    val profileId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val acknowledged: Boolean = false,
    val consumed: Boolean = false,
    val orderId: String? = null
)
