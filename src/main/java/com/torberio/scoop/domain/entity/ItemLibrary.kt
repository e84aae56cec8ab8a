/*
 * Holds one library item's metadata together with its reading, display and listening state, and
 * moves it between Android components as a Parcelable. writeToParcel writes every constructor
 * property in declaration order, and the Parcel constructor, called through CREATOR, reads them
 * back in that same order. Both sequences must stay aligned field for field, or values shift into
 * the wrong properties. The body property id is never written, so a restored copy always has id 0.
 */
package com.torberio.scoop.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults let callers pass only known fields; openPage defaults to progressReading, so
 * progressReading = 12 with no openPage yields openPage 12.
 */
data class ItemLibrary(
        val itemId: Int = 0,
        val brandId: Int = 0,
        val editionCode: String = "",
        val name: String = "",
        val fileType: Int = 1,
        val filePath: String = "",
        val image: String = "",
        val downloadId: Int = 0,
        val createdAt: String,
        val metaKey: String = "",
        val userId: Int = 0,
        val isPremium: Boolean = false,
        val itemType: String = "",
        val issueNumber: String = "",
        val slug: String = "",
        val thumbnail: String = "",
        val isAllowDownload: Boolean = false,
        val isActive: Boolean = true,
        val progressReading: Int = 0,
        val openPage: Int = progressReading,
        val recentSelector: String? = "",
        val maxPage: Int = 0,
        val fontFamily: String? = null,
        val fontScale: Double = 100.0,
        val lineHeight: Double = 100.0,
        val textAlign: String = "defaultAlign",
        val readingMode: Int = 0,
        val animationStyle: Int = 0,
        val theme: String = "WHITE",
        val isComicOrManga: Boolean = false,
        val alreadySynced: Boolean = false,
        val lastReadTime: String = "",
        val categoriesSlug: String = "",
        var isPreviewFile: Boolean = false,
        val isAdultContent: Boolean = false,
        val lastListenTime: Long = 0,
        val isAudioSummary: Boolean = false,
        val isOnsite: Boolean = false
) : Parcelable {

    // Not part of the parcel, equals, hashCode or toString.
    var id: Int = 0

    /**
     * Reads the 38 values in exactly writeToParcel's order, turning a nonzero int back into true.
     * The !! reads throw NullPointerException if the parcel holds null where a non-null String is
     * expected. recentSelector and fontFamily are read as nullable.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    /**
     * Writes 38 values, one per constructor property, with each Boolean written as 1 or 0. A new
     * property must be added here and in the Parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeInt(brandId)
        parcel.writeString(editionCode)
        parcel.writeString(name)
        parcel.writeInt(fileType)
        parcel.writeString(filePath)
        parcel.writeString(image)
        parcel.writeInt(downloadId)
        parcel.writeString(createdAt)
        parcel.writeString(metaKey)
        parcel.writeInt(userId)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeString(itemType)
        parcel.writeString(issueNumber)
        parcel.writeString(slug)
        parcel.writeString(thumbnail)
        parcel.writeInt(if (isAllowDownload) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(progressReading)
        // openPage is written on its own so a restored item keeps its value instead of taking
        // progressReading's through the default.
        parcel.writeInt(openPage)
        parcel.writeString(recentSelector)
        parcel.writeInt(maxPage)
        parcel.writeString(fontFamily)
        parcel.writeDouble(fontScale)
        parcel.writeDouble(lineHeight)
        parcel.writeString(textAlign)
        parcel.writeInt(readingMode)
        parcel.writeInt(animationStyle)
        parcel.writeString(theme)
        parcel.writeInt(if (isComicOrManga) 1 else 0)
        parcel.writeInt(if (alreadySynced) 1 else 0)
        parcel.writeString(lastReadTime)
        parcel.writeString(categoriesSlug)
        // isPreviewFile is mutable, so the value written is whatever it holds when the parcel is
        // built.
        parcel.writeInt(if (isPreviewFile) 1 else 0)
        parcel.writeInt(if (isAdultContent) 1 else 0)
        parcel.writeLong(lastListenTime)
        parcel.writeInt(if (isAudioSummary) 1 else 0)
        parcel.writeInt(if (isOnsite) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemLibrary> = object : Parcelable.Creator<ItemLibrary> {

            override fun createFromParcel(parcel: Parcel): ItemLibrary {
                return ItemLibrary(parcel)
            }

            // Returns an array of nulls for the framework to fill with restored items.
            override fun newArray(size: Int): Array<ItemLibrary?> {
                return arrayOfNulls(size)
            }

        }
    }
}
