/*
 * Holds the optional renewal details of a subscription and converts them to and from a Parcel in a
 * fixed order: the id, then the three strings.
 */
package com.torberio.scoop.data.remote.model.subscription

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Renewal(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("masked_credit_card")
    val maskedCreditCard: String? = null,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("status")
    val status: String? = null
):Parcelable {
    /**
     * A leading int flag says whether an id follows: 0 means null, and any other value means a
     * long comes next.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Parcel has no nullable long, so a 0 or 1 marker is written before the value, and a null
        // id writes only the marker.
        if (id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(id)
        }

        parcel.writeString(maskedCreditCard)
        parcel.writeString(note)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Renewal> {
        override fun createFromParcel(parcel: Parcel): Renewal {
            return Renewal(parcel)
        }

        override fun newArray(size: Int): Array<Renewal?> {
            return arrayOfNulls(size)
        }
    }
}
