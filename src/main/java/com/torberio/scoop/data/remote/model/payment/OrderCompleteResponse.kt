/*
 * Holds the payment instructions returned when an order completes, as parsed by Gson, and carries
 * them between Android components as a Parcelable whose five strings are written and read back in
 * one fixed order.
 */
package com.torberio.scoop.data.remote.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The payment code is taken from either of two JSON keys, and bank has no annotation, so it is
 * matched by its property name.
 */
data class OrderCompleteResponse(

    @SerializedName(value = "finnet_payment_code", alternate = ["virtual_account_number"])
    var paymentCode: String? = "",
    var bank: String? = "",
    @SerializedName("gopay_qr_code_url")
    var gopayQRCodeURL: String? = "",
    @SerializedName("gopay_deeplink_url")
    var gopayQRCodeDeepLinkURL: String? = "",

    @SerializedName("payment_type")
    var paymentType : String? = "",
) : Parcelable {

    /**
     * Writes the fields in constructor order because createFromParcel reads them back by position,
     * so adding or reordering a field means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentCode)
        parcel.writeString(bank)
        parcel.writeString(gopayQRCodeURL)
        parcel.writeString(gopayQRCodeDeepLinkURL)
        parcel.writeString(paymentType)
    }

    /**
     * Only strings are written, with no file descriptors, so 0 is the right flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCompleteResponse> {
        override fun createFromParcel(parcel: Parcel): OrderCompleteResponse {
            return OrderCompleteResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderCompleteResponse?> {
            return arrayOfNulls(size)
        }
    }

}
