/*
 * Carries the library screen's sort type, optional download status and optional category list,
 * with a hand-written parcel format: the sort name first, then a presence flag for each nullable
 * field followed by its value, which createFromParcel must read in the same order.
 */
package com.torberio.scoop.domain.model.filter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.domain.model.collection.FilterCategory

data class LibraryFilterParams(
    val sortType: LibrarySortType = LibrarySortType.LATEST_ACTIVITY,
    val downloadType: StatusDownloadType? = null,
    val categories: List<FilterCategory>? = null,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LibraryFilterParams> {
            override fun createFromParcel(parcel: Parcel): LibraryFilterParams {
                return LibraryFilterParams(
                    LibrarySortType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else StatusDownloadType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else mutableListOf<FilterCategory>().apply {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<FilterCategory>().createFromParcel(parcel))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<LibraryFilterParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sortType.name)

        if (downloadType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(downloadType.name)
        }

        if (categories == null) {
            dest.writeInt(0)
        } else {
            // An empty list still writes flag 1 and count 0, so it comes back as an empty list
            // rather than null; for example, a null downloadType with two categories writes the
            // name, 0, 1, 2, then both categories.
            dest.writeInt(1)
            dest.writeInt(categories.size)
            categories.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
