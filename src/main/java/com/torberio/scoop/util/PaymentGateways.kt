package com.torberio.scoop.util

/**
 * The payment gateways the app knows, by the id the backend gives each one in its gateway lists,
 * orders and transactions (15 is Google Play in-app billing).
 */
enum class PaymentGateways(val id: Int) {
    FREE_ITEM(3),
    POINTS(4),
    CREDIT_CARD(12),
    GOOGLE_IAB(15),
    GOPAY(21),
    VA_BCA(22),
    VA_BNI(23),
    VA_MANDIRI(24),
    VA_PERMATA(25);

    companion object {
        /** The ids of all known gateways. */
        @JvmField
        val listId: List<Int> = values().map { it.id }
    }
}
