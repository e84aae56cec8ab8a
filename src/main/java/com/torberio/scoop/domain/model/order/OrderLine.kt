/*
 * One order line with an image URL, name and offer type, written to and read from an Android
 * Parcel by hand.
 */
package com.torberio.scoop.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class OrderLine(
    val imageUrl: String,
    val name: String,
    val offerType: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields go out in constructor order, and createFromParcel must read them back in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeInt(offerType)
    }

    companion object CREATOR : Parcelable.Creator<OrderLine> {
        override fun createFromParcel(parcel: Parcel): OrderLine {
            return OrderLine(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderLine?> {
            return arrayOfNulls(size)
        }
    }
}
