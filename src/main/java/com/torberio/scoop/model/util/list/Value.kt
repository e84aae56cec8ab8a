/*
 * One facet entry pairing an optional count with a string, mapped from JSON and written to
 * Parcels. The count goes behind a 0/1 presence int because writeInt takes a non-null Int. The
 * string goes through writeString and readString as is.
 */
package com.torberio.scoop.model.util.list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Value(
        @Expose
        @SerializedName("count")
        val count: Int? = null,
        @Expose
        @SerializedName("value")
        var value: String? = null

):Parcelable{
    /**
     * Reads must match writeToParcel: count null with value "a" is read as int 0 followed by the
     * string.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0) null else parcel.readInt(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(count==null) parcel.writeInt(0)else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                return Value(parcel)
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }
    }
}
