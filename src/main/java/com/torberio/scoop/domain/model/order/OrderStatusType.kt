/*
 * Order statuses as display text plus a request parameter. getType turns a status string into a
 * constant: any error-like phrase yields FAILED_TRANSACTION, otherwise the first constant whose
 * text contains the input, else ORDER_NEW_ORDER. Parcels carry only the constant name.
 */
package com.torberio.scoop.domain.model.order

import android.os.Parcel
import android.os.Parcelable

enum class OrderStatusType(val orderStatus: String, val params: String) : Parcelable {
    ALL_STATUS("", ""),
    ORDER_NEW_ORDER("New Order", "new_order"),
    ORDER_WAITING_FOR_PAYMENT("Waiting For Payment", "waiting_for_payment"),
    ORDER_IN_PROCESS("Payment In Process", "payment_in_process"),
    ORDER_SUCCESS("Order Complete", "order_complete"),
    FAILED_TRANSACTION("Failed Transaction", "failed_transaction");

    companion object {
        const val ORDER_CANCELLED = "Order Cancelled"
        const val ORDER_EXPIRED = "Expired Order"
        const val ORDER_ERROR = "Payment Error"
        const val ORDER_PAYMENT_ERROR = "Order Payment Error"
        const val ORDER_DELIVERY_ERROR = "Order Delivery Offer Error"

        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatusType> =
            object : Parcelable.Creator<OrderStatusType> {
                override fun createFromParcel(parcel: Parcel): OrderStatusType =
                    valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<OrderStatusType?> = arrayOfNulls(size)
            }

        fun getType(orderStatus: String): OrderStatusType {
            val statusWithErrors = listOf(
                ORDER_CANCELLED,
                ORDER_EXPIRED,
                ORDER_ERROR,
                ORDER_PAYMENT_ERROR,
                ORDER_DELIVERY_ERROR,
                ORDER_REFUNDED
            )
            // The check ignores case and tests containment, so "Payment Error Occurred" becomes
            // FAILED_TRANSACTION.
            statusWithErrors.forEach {
                if (orderStatus.contains(it, true)) {
                    return FAILED_TRANSACTION
                }
            }
            // Here the constant's text must contain the input, checked in declaration order, so
            // "payment" gives ORDER_WAITING_FOR_PAYMENT before ORDER_IN_PROCESS is tried.
            return entries.firstOrNull { it.orderStatus.contains(orderStatus, true) }
                ?: ORDER_NEW_ORDER
        }

        /**
         * Declared after getType, but as a compile-time constant it is still part of its error
         * list.
         */
        const val ORDER_REFUNDED = "Order Refunded"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR reads this name back through valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
