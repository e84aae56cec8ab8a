/*
 * Models one selectable category with a hand-written Parcelable implementation: writeToParcel
 * emits the fields in a fixed order and Creator reads them back in that same order, so any field
 * added or reordered must be changed in both places.
 */
package com.torberio.scoop.domain.model.category

import android.os.Parcel
import android.os.Parcelable

data class CategoryTopic(
    val id: Int,
    val name: String,
    val slug:String="",
    val imageInt: Int? = null,
    val image:String?=null,
    var isChecked: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        // presence flag, followed by the value when present
        if (imageInt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageInt)
        }
        parcel.writeString(image)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryTopic> {
        override fun createFromParcel(parcel: Parcel): CategoryTopic {
            return CategoryTopic(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CategoryTopic?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryTopic> = Creator()
    }
}
