/*
 * Parcelable, Gson-mapped facet: a field name plus its list of counted Value entries.
 * writeToParcel and the Parcel constructor must keep the same sequence: string, then item count,
 * then each Value. Otherwise reading a Facet misaligns everything after it in the parcel.
 */
package com.torberio.scoop.model.util.list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Facet(
        @Expose
        @SerializedName("field_name")
        val fieldName: String? = null,
        @Expose
        @SerializedName("values")
        val values: List<Value> = arrayListOf()
): Parcelable {

    /**
     * Rebuilds the list by reading the size and calling Value's creator that many times; a parcel
     * holding 2 values reads int 2, then two Value records.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            List(parcel.readInt()) { Value.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fieldName)
        // size followed by the bare items, without per-item null markers
        parcel.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Facet> {
            override fun createFromParcel(parcel: Parcel): Facet {
                return Facet(parcel)
            }

            override fun newArray(size: Int): Array<Facet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
