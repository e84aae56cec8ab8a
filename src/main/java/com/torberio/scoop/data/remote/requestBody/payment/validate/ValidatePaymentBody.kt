/*
 * Holds purchase details sent as a JSON request body, with each field's Gson key set by its
 * annotation, and lets the body be passed through an Android Parcel. writeToParcel writes the
 * seven fields in declaration order, and the Parcel constructor reads them back in that same
 * order, so both must change together. CREATOR rebuilds instances from a Parcel through that
 * constructor.
 */
package com.torberio.scoop.data.remote.requestBody.payment.validate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This model is used to correctly structure the Validate payment request body.
 */
data class ValidatePaymentBody(
    @SerializedName("PurchaseToken") val purchaseToken: String,
    @SerializedName("PayloadKey") val iabPayload: String,
    @SerializedName("ProductSku") val productSku: String,
    @SerializedName("GPA") val gpa: String,
    @SerializedName("OrderId") val orderId: Long,
    @SerializedName("PaymentId") val paymentId: Long,
    @SerializedName("UserId") val userId: Int
) : Parcelable {
    /**
     * Each string read is asserted non-null, so a parcel holding a null string throws instead of
     * building the body.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(purchaseToken)
        parcel.writeString(iabPayload)
        parcel.writeString(productSku)
        parcel.writeString(gpa)
        parcel.writeLong(orderId)
        parcel.writeLong(paymentId)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidatePaymentBody> {
        override fun createFromParcel(parcel: Parcel): ValidatePaymentBody {
            return ValidatePaymentBody(parcel)
        }

        override fun newArray(size: Int): Array<ValidatePaymentBody?> {
            return arrayOfNulls(size)
        }
    }

}
