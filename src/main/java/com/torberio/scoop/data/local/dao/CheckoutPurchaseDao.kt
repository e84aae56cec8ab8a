/*
 * Room DAO that saves checkout orders and purchases and moves them through status changes. Each
 * change method reads the row matching both its key and userId, upserts a modified copy inside one
 * transaction, and returns that copy. When no row matches, it returns null and writes nothing.
 */
package com.torberio.scoop.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity
import com.torberio.scoop.data.local.entity.transaction.CheckoutStatus
import com.torberio.scoop.data.local.entity.transaction.PurchaseEntity

@Dao
interface CheckoutPurchaseDao {
    @Upsert
    suspend fun upsertCheckout(checkoutEntity: CheckoutEntity)

    @Upsert
    suspend fun upsertPurchase(purchaseEntity: PurchaseEntity)

    @Query(
        """
        SELECT * FROM checkout_orders
        WHERE id = :orderId AND userId = :userId
        LIMIT 1
    """,
    )
    /**
     * Because of the userId filter, an existing id that belongs to another user yields null.
     */
    suspend fun getCheckoutOrderById(
        orderId: Long,
        userId: Int,
    ): CheckoutEntity?

    @Transaction
    suspend fun paymentInProcessCheckout(
        checkoutOrderId: Long,
        userId: Int,
    ): CheckoutEntity? {
        val checkoutEntity = getCheckoutOrderById(orderId = checkoutOrderId, userId = userId)

        checkoutEntity?.let { entity ->
            val paymentInProcessEntity =
                entity.copy(
                    checkoutStatus = CheckoutStatus.PaymentInProcess,
                )
            // Only checkoutStatus differs from the row that was read; every other column is
            // written back unchanged.
            upsertCheckout(paymentInProcessEntity)
            return paymentInProcessEntity
        }
        return null
    }

    @Transaction
    suspend fun validateCheckout(
        orderId: Long,
        userId: Int,
    ): CheckoutEntity? {
        val checkoutEntity = getCheckoutOrderById(orderId = orderId, userId = userId)
        checkoutEntity?.let { entity ->
            val validatedEntity =
                entity.copy(
                    checkoutStatus = CheckoutStatus.Validated,
                )
            // The current status is not checked, so any status, including Validated itself, is
            // overwritten with Validated.
            upsertCheckout(validatedEntity)
            return validatedEntity
        }
        return null
    }

    @Query("""
        SELECT * FROM purchases
        WHERE purchaseToken = :purchaseToken AND userId = :userId
        LIMIT 1
    """)
    suspend fun getPurchaseByPurchaseToken(purchaseToken: String, userId: Int): PurchaseEntity?

    @Transaction
    suspend fun acknowledgePurchase(purchaseToken: String, userId: Int): PurchaseEntity? {
        // The elvis operator returns early, so an unknown token or another user's purchase causes
        // no upsert.
        val purchase = getPurchaseByPurchaseToken(purchaseToken, userId) ?: return null
        val acknowledgedPurchase = purchase.copy(acknowledged = true)
        upsertPurchase(acknowledgedPurchase)
        return acknowledgedPurchase
    }

    @Transaction
    suspend fun consumePurchase(purchaseToken: String, userId: Int): PurchaseEntity? {
        val purchase = getPurchaseByPurchaseToken(purchaseToken, userId) ?: return null
        // The acknowledged flag is kept as read, so a purchase can be consumed without first being
        // acknowledged.
        val consumedPurchase = purchase.copy(consumed = true)
        upsertPurchase(consumedPurchase)
        return consumedPurchase
    }
}
