/*
 * Holds order status labels as string constants; any comparison against them must match their case
 * and spacing exactly.
 */
package com.torberio.scoop.data.utils.enums.order

object OrderStatus {
    const val PAYMENT_WAITING = "Waiting For Payment"
    const val PAYMENT_IN_PROCESS = "Payment In Process"
    const val PAYMENT_NEW_ORDER = "New Order"
    /**
     * The value reads "Order Complete", so constant names and their texts do not match word for
     * word.
     */
    const val PAYMENT_SUCCESS = "Order Complete"
    const val PAYMENT_ERROR = "Payment Error"
    const val PAYMENT_CANCELLED = "Order Cancelled"
    const val PAYMENT_EXPIRED = "Expired Order"
    const val PAYMENT_ORDER_ERROR = "Order Payment Error"
    const val PAYMENT_ORDER_REFUND = "Order Refunded"
    const val PAYMENT_ORDER_DELIVERY_OFFER_ERROR = "Order Delivery Offer Error"
}
