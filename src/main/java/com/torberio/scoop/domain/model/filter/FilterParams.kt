/*
 * Holds optional sort, download-status and category choices for a filter, and writes them to a
 * Parcel by hand so they can pass between Android components. writeToParcel and
 * CREATOR.createFromParcel must agree field for field, in the order sort type, download type, then
 * categories. Enums travel as their names, and each category uses FilterCategory's own Parcelable
 * code.
 */
package com.torberio.scoop.domain.model.filter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.domain.model.collection.FilterCategory

data class FilterParams(
    val sortType: SortType? = null,
    val downloadType: StatusDownloadType? = null,
    val categories: List<FilterCategory>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is preceded by a presence flag: 1 when set, 0 when null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        sortType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }
        downloadType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }
        // An empty list writes 1 and then 0, and is read back as an empty list, so it stays
        // distinct from null.
        categories?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { category ->
                category.writeToParcel(out, flags)
            }
        } ?: run {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterParams> {
        override fun createFromParcel(parcel: Parcel): FilterParams {
            return FilterParams(
                if (parcel.readInt() == 0) null else SortType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else StatusDownloadType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else mutableListOf<FilterCategory>()
                    .apply {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<FilterCategory>().createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<FilterParams?> {
            return arrayOfNulls(size)
        }
    }
}
