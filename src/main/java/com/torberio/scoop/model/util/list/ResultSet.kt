/*
 * Paging summary (count, limit, offset) that Parcels carry as three flag-and-value pairs. It has
 * no Gson annotations, so Gson matches its JSON keys to the property names.
 */
package com.torberio.scoop.model.util.list

import android.os.Parcel
import android.os.Parcelable

data class ResultSet(
        val count: Int?,
        val limit: Int?,
        val offset: Int?
):Parcelable {
    /**
     * Each field takes one int when null and two when set, in declaration order. For example,
     * count=5, limit=null, offset=0 is written as 1, 5, 0, 1, 0, and the constructor reads it back
     * the same way.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0) null else parcel.readInt(),
            if (parcel.readInt()==0) null else parcel.readInt(),
            if (parcel.readInt()==0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(count==null) parcel.writeInt(0)else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        if(limit==null) parcel.writeInt(0)else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        if(offset==null) parcel.writeInt(0)else {
            parcel.writeInt(1)
            parcel.writeInt(offset)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultSet> {
            override fun createFromParcel(parcel: Parcel): ResultSet {
                return ResultSet(parcel)
            }

            override fun newArray(size: Int): Array<ResultSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
