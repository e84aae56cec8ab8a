/*
 * Describes one subscription entry from JSON, offers display helpers for expiry date, price and
 * auto-renewal, and parcels itself field by field. The nullable paymentId and the nested Renewal
 * each get a 0/1 presence marker before their data, and the parcel constructor must read in
 * exactly the order used for writing.
 */
package com.torberio.scoop.data.remote.model.subscription

import android.os.Parcel
import android.os.Parcelable

import com.torberio.scoop.util.Iso8601Converter
import com.torberio.scoop.util.data.Formatter
import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("currency_code")
    val currencyCode: String?,
    @SerializedName("final_price")
    val finalPrice: String?,
    @SerializedName("payment_id")
    val paymentId: Int?,
    @SerializedName("payment_name")
    val paymentName: String?,
    @SerializedName("renewal")
    val renewal: Renewal?,
    @SerializedName("subscription_name")
    val subscriptionName: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("valid_to")
    val validTo: String?,
): Parcelable {
    /**
     * The marked fields (paymentId, renewal) read a flag int first and only then their data; the
     * renewal is read inline by Renewal's own parcel constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) Renewal.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Reparses validTo, expected with six fractional-second digits, into day, short month name and
     * year for display.
     */
    fun getExpiryDate(): String {
        return Iso8601Converter.dateStringWithFormatToFormat(validTo, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS", "dd MMM yyyy")
    }

    /**
     * A missing price is passed to the formatter as "0", with "Rp" as the currency label.
     */
    fun getPricePerMonth():String{
        return Formatter.currencyFromString("Rp", finalPrice?:"0")
    }

    /**
     * True only when renewal and its status are both present and status is not "cancel" in any
     * letter case; "CANCEL" gives false, and a null status yields null, which does not equal
     * false, so that also gives false.
     */
    fun isAutoRenewal():Boolean{
        return renewal?.status?.equals("cancel", true) == false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(finalPrice)

        if(paymentId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(paymentId)
        }

        parcel.writeString(paymentName)

        // Renewal writes its own fields right after this marker, so the reader must check the same
        // flag before calling Renewal.createFromParcel.
        if (renewal == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            renewal.writeToParcel(parcel, flags)
        }


        parcel.writeString(subscriptionName)
        parcel.writeString(username)
        parcel.writeString(validTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            return Subscription(parcel)
        }

        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }
}
