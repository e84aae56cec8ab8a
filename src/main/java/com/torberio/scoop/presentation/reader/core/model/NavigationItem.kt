/*
 * Holds one entry of a reader navigation list (a title, locator selectors, a source URL, a nesting
 * level, a page number and an optional bitmap) and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because a Parcel is read back strictly
 * in the order it was written.
 */
package com.torberio.scoop.presentation.reader.core.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class NavigationItem(
    val title: String,
    val locatorSelector: List<String>,
    val sourceUrl: String,
    val level: Int,
    val pageNumber: Int = 0,
    val bitmap: Bitmap? = null,
) : Parcelable {

    /**
     * Fields are written as title, selectors, URL, level, page number, bitmap, and
     * createFromParcel reads them in that same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(locatorSelector)
        parcel.writeString(sourceUrl)
        parcel.writeInt(level)
        parcel.writeInt(pageNumber)
        parcel.writeParcelable(bitmap, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val BASE_ITEM_LEVEL = 0

        @JvmField
        val CREATOR: Parcelable.Creator<NavigationItem> = object : Parcelable.Creator<NavigationItem> {
            // The non-null assertions throw if a string or the list was written as null.
            override fun createFromParcel(parcel: Parcel): NavigationItem {
                return NavigationItem(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readParcelable(NavigationItem::class.java.classLoader)
                )
            }

            // Returns an array filled with nulls, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<NavigationItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
