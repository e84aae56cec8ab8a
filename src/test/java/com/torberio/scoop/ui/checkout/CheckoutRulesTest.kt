/*
 * Pins the pricing helpers and the status lookup with fixed inputs and no Android setup. The map
 * functions turn a list price and a discounted price into the shown total, the struck price and
 * the percentage, and getType turns a status text into its filter type.
 */
package com.torberio.scoop.ui.checkout

import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.domain.model.order.OrderStatusType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the checkout and the transaction screens rest on: prices, discounts and order states. */
class CheckoutRulesTest {

    @Test
    fun aDiscountIsANonZeroPriceOtherThanTheListPrice() {
        assertTrue(hasDiscount(35000.0, 25000.0))
        // A zero discounted price counts as no discount, not as a free item.
        assertFalse(hasDiscount(35000.0, 0.0))
        // A discounted price equal to the list price is no discount either.
        assertFalse(hasDiscount(35000.0, 35000.0))
    }

    @Test
    fun theTotalIsTheDiscountedPriceAndTheStruckPriceTheListPrice() {
        // Drops no-break and plain spaces, so the checks hold whatever spacing the currency
        // formatter puts after the symbol.
        val rupiah = { s: String -> s.replace('\u00a0', ' ').replace(" ", "") }
        assertEquals("Rp25.000", rupiah(mapCatalogPrice(35000.0, 25000.0)))
        assertEquals("Rp35.000", rupiah(mapCatalogDiscountPrice(35000.0, 25000.0)))
        // (35000 − 25000) / 35000 is 28.57%, and the test expects 29%, so the percentage is
        // rounded rather than cut off.
        assertEquals("29%", mapDiscountPercentage(35000.0, 25000.0))
        assertEquals("Rp79.000", rupiah(mapCatalogPrice(79000.0, 0.0)))
        // With no discount the percentage is an empty text, not 0%.
        assertEquals("", mapDiscountPercentage(79000.0, 0.0))
    }

    @Test
    fun anOrderStatusMapsToItsFilter() {
        assertEquals(OrderStatusType.ORDER_SUCCESS, OrderStatusType.getType("Order Complete"))
        assertEquals(OrderStatusType.ORDER_WAITING_FOR_PAYMENT, OrderStatusType.getType("Waiting For Payment"))
        assertEquals(OrderStatusType.ORDER_IN_PROCESS, OrderStatusType.getType("Payment In Process"))
        // Error phrases win, as substrings and in any case.
        assertEquals(OrderStatusType.FAILED_TRANSACTION, OrderStatusType.getType("expired order"))
        assertEquals(OrderStatusType.FAILED_TRANSACTION, OrderStatusType.getType("Order Refunded"))
        // A text that matches none of the known phrases falls back to a new order.
        assertEquals(OrderStatusType.ORDER_NEW_ORDER, OrderStatusType.getType("Something else"))
    }
}
