/*
 * Top-level list metadata holding optional facets and a result-set summary, mapped from JSON and
 * passed through Parcels. Each nullable field is written behind a presence flag. The constructor
 * reads the fields back in the same sequence and hands the nested parts to the parcel code of
 * Facet and ResultSet.
 */
package com.torberio.scoop.model.util.list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Metadata(
        @Expose
        @SerializedName("facets")
        val facets: List<Facet>? = null,
        @Expose
        @SerializedName("resultset")
        val resultset: ResultSet? = null

): Parcelable {

    /**
     * Arguments evaluate left to right, so the facets flag and size are read before the resultset
     * flag. With facets null and a resultset present, the stream begins 0, 1, then the ResultSet
     * ints.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Facet.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else ResultSet.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable field is preceded by a 0/1 presence flag
        if (facets == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(facets.size)
            for (facet in facets) {
                facet.writeToParcel(parcel, flags)
            }
        }
        if (resultset == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            resultset.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel): Metadata {
                return Metadata(parcel)
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
