/*
 * Holds an offer's regular and discounted prices, each in three forms, along with its id, name and
 * type. Gson reads these from camelCase keys, and the class writes them into a Parcel to pass
 * between Android components. createFromParcel rebuilds the object by reading the fields in
 * exactly the order writeToParcel writes them.
 */
package com.torberio.scoop.data.remote.responses.common.offer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OffersPackage(
    @SerializedName("discountPriceIdr")
    val discountPriceIdr: Double,
    @SerializedName("discountPricePoint")
    val discountPricePoint: Double,
    @SerializedName("discountPriceUsd")
    val discountPriceUsd: Double,
    @SerializedName("offerId")
    val offerId: Int,
    @SerializedName("offerName")
    val offerName: String,
    @SerializedName("offerTypeId")
    val offerTypeId: Int,
    @SerializedName("priceIdr")
    val priceIdr: Double,
    @SerializedName("pricePoint")
    val pricePoint: Double,
    @SerializedName("priceUsd")
    val priceUsd: Double
) : Parcelable {

    /**
     * The write order is a contract with createFromParcel: the three discount doubles, then
     * offerId, offerName and offerTypeId, then the three regular prices.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(discountPriceIdr)
        parcel.writeDouble(discountPricePoint)
        parcel.writeDouble(discountPriceUsd)
        parcel.writeInt(offerId)
        parcel.writeString(offerName)
        parcel.writeInt(offerTypeId)
        parcel.writeDouble(priceIdr)
        parcel.writeDouble(pricePoint)
        parcel.writeDouble(priceUsd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OffersPackage> {
            override fun createFromParcel(parcel: Parcel): OffersPackage {
                // The positional arguments follow the constructor order, which matches the write
                // order. Six of the nine values are doubles, so moving one read would silently
                // shift prices between fields instead of failing. The !! holds because offerName
                // is non-null when it is written.
                return OffersPackage(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble())
            }

            override fun newArray(size: Int): Array<OffersPackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
