/*
 * Carries a transaction ready for display, with amounts and dates as strings plus
 * corporate-package and verification flags, and lets Android pass it between components as a
 * Parcel. A Parcel has no field names, so writeToParcel and the private Parcel constructor must
 * keep the same field order and encoding. Creator, exposed through CREATOR, is the entry point
 * that calls that constructor.
 */
package com.torberio.scoop.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class TransactionHistoryUiModel(
    val createdDateTime: String,
    val createdDate: String,
    val totalAmount: String,
    val finalAmount: String,
    val discountPrice: String,
    val isCorporatePackage: Boolean,
    val orderId: Long,
    val orderLines: List<OrderLine>,
    val orderNumber: String,
    val orderStatus: OrderStatusType,
    val paymentGatewayName: String,
    val referralCode: String,
    val formattedDueTime: String,
    val virtualAccountNumber: String,
    val qrCodeImageUrl: String,
    val needsVerification: Boolean
) : Parcelable {
    // Reads the fields in the same order writeToParcel writes them
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readInt().let { size ->
            ArrayList<OrderLine>(size).apply { repeat(size) { add(OrderLine.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readString()!!,
        OrderStatusType.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Booleans go out as 1 or 0 and come back as true for any non-zero int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdDateTime)
        parcel.writeString(createdDate)
        parcel.writeString(totalAmount)
        parcel.writeString(finalAmount)
        parcel.writeString(discountPrice)
        parcel.writeInt(if (isCorporatePackage) 1 else 0)
        parcel.writeLong(orderId)
        // The size prefix tells the reader how many OrderLine records follow: two lines write 2,
        // then two records.
        parcel.writeInt(orderLines.size)
        orderLines.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(orderNumber)
        // The status writes itself, so OrderStatusType.CREATOR must read the same layout back.
        orderStatus.writeToParcel(parcel, flags)
        parcel.writeString(paymentGatewayName)
        parcel.writeString(referralCode)
        parcel.writeString(formattedDueTime)
        parcel.writeString(virtualAccountNumber)
        parcel.writeString(qrCodeImageUrl)
        parcel.writeInt(if (needsVerification) 1 else 0)
    }

    /**
     * Zero means no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransactionHistoryUiModel> {
        override fun createFromParcel(parcel: Parcel): TransactionHistoryUiModel {
            return TransactionHistoryUiModel(parcel)
        }

        /**
         * Returns an all-null array of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<TransactionHistoryUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionHistoryUiModel> = Creator()
    }
}
