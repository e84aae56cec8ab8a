/*
 * Parcelable price-range chip carrying a label, integer priceFrom and priceTo bounds and a mutable
 * checked flag, written to the parcel field by field in one fixed order.
 */
package com.torberio.scoop.domain.model.filter

import android.os.Parcel
import android.os.Parcelable
import kotlin.random.Random

/**
 * The default id is random in 1 to Int.MAX_VALUE - 1 and is part of equals and hashCode, so copy()
 * keeps it while each new instance built without an id draws another.
 */
data class ChipFilterPriceItem(
    val id: Int = Random.nextInt(1, Int.MAX_VALUE),
    val formattedName: String,
    val priceFrom: Int,
    val priceTo: Int,
    var isChecked: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChipFilterPriceItem> {
            override fun createFromParcel(parcel: Parcel): ChipFilterPriceItem {
                return ChipFilterPriceItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ChipFilterPriceItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(formattedName)
        // Fields are read back by position, so swapping priceFrom and priceTo here without
        // swapping the reads in createFromParcel would invert the range.
        dest.writeInt(priceFrom)
        dest.writeInt(priceTo)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
