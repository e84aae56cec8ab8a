/*
 * Room entity for one item in a user's library. It holds download details, per-item reading
 * progress and reader display settings, and is made Parcelable by hand so it can travel in Android
 * bundles. writeToParcel and Creator.createFromParcel must list the same fields in the same order
 * with matching types. Booleans are carried as 1 or 0 integers. The generated row id sits outside
 * the constructor, so data-class equality, copy and parceling all leave it out.
 */
package com.torberio.scoop.data.local.entity.downloadItem

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import unnamed.getStringTimeStampWithDate
import com.telnetro.readingsystem.base.TextAlignment
import java.util.Date

/**
 * Defaults give every column a value when an instance is built partially. createdAt is formatted
 * from the current time at construction, and textAlign stores the enum constant's name.
 */
@Entity
data class ItemLibrary(
    val itemId: Int = 0,
    val brandId: Int = 0,
    val editionCode: String = emptyString(),
    val name: String = emptyString(),
    val fileType: Int = 0,
    val filePath: String = emptyString(),
    val image: String = emptyString(),
    val downloadId: Int = 0,
    val createdAt: String = getStringTimeStampWithDate(Date(), "dd MMM yyyy HH:mm"),
    val metaKey: String = emptyString(),
    val userId:Int=0,
    val isPremium: Boolean = false,
    val itemType: String = emptyString(),
    val issueNumber:String = emptyString(),
    val slug: String = emptyString(),
    val thumbnail: String = emptyString(),
    val isAllowDownload:Boolean  = false,

    val progressReading: Int = 0,
    val recentSelector: String? = emptyString(),
    val maxPage: Int = 0,

    val fontFamily:String? = null,
    val fontScale:Double = 100.0,
    val lineHeight:Double = 100.0,
    val textAlign:String = TextAlignment.JUSTIFY.name,
    val readingMode : Int = 0,
    val animationStyle : Int = 0,
    val theme: String = "WHITE",
    val isComicOrManga: Boolean = false
) : Parcelable {

    /**
     * Declared in the body, so it is not part of equals, hashCode, copy or toString, and it is not
     * written to the parcel. An object rebuilt by Creator has id 0, which Room treats as unset
     * when inserting.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0

    class Creator : Parcelable.Creator<ItemLibrary> {

        /**
         * Reads fields in exactly the order writeToParcel writes them. !! is applied to strings
         * declared non-null, while recentSelector and fontFamily may come back null.
         */
        override fun createFromParcel(parcel: Parcel): ItemLibrary {
            return ItemLibrary(
                itemId = parcel.readInt(),
                brandId = parcel.readInt(),
                editionCode = parcel.readString()!!,
                name = parcel.readString()!!,
                fileType = parcel.readInt(),
                filePath = parcel.readString()!!,
                image = parcel.readString()!!,
                downloadId = parcel.readInt(),
                createdAt = parcel.readString()!!,
                metaKey = parcel.readString()!!,
                userId = parcel.readInt(),
                isPremium = parcel.readInt() != 0,
                itemType = parcel.readString()!!,
                issueNumber = parcel.readString()!!,
                slug = parcel.readString()!!,
                thumbnail = parcel.readString()!!,
                isAllowDownload = parcel.readInt() != 0,
                progressReading = parcel.readInt(),
                recentSelector = parcel.readString(),
                maxPage = parcel.readInt(),
                fontFamily = parcel.readString(),
                fontScale = parcel.readDouble(),
                lineHeight = parcel.readDouble(),
                textAlign = parcel.readString()!!,
                readingMode = parcel.readInt(),
                animationStyle = parcel.readInt(),
                theme = parcel.readString()!!,
                isComicOrManga = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ItemLibrary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemLibrary> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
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
        // Encodes true as 1 and false as 0. createFromParcel decodes any non-zero value as true,
        // and isAllowDownload and isComicOrManga follow the same scheme.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeString(itemType)
        parcel.writeString(issueNumber)
        parcel.writeString(slug)
        parcel.writeString(thumbnail)
        parcel.writeInt(if (isAllowDownload) 1 else 0)
        parcel.writeInt(progressReading)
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
    }
}
