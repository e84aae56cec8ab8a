/*
 * Parcelable filter chip with a display name, a raw name and a mutable checked flag;
 * createFromParcel reads the four fields in the same order writeToParcel writes them.
 */
package com.torberio.scoop.domain.model.filter

import android.os.Parcel
import android.os.Parcelable
import kotlin.random.Random

/**
 * The default id is drawn from 1 to Int.MAX_VALUE - 1, and id takes part in equals, so two chips
 * built with equal names and default ids match only if the draws match.
 */
data class ChipFilterItem(
    val id: Int = Random.nextInt(1, Int.MAX_VALUE),
    val formattedName: String,
    val name: String,
    var isChecked: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChipFilterItem> {
            override fun createFromParcel(parcel: Parcel): ChipFilterItem {
                return ChipFilterItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ChipFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(formattedName)
        dest.writeString(name)
        // The boolean is written as 1 or 0, and reading treats any nonzero value as checked.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
