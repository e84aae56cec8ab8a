/*
 * Holds one item of a user's collection for display, carrying catalog, download and
 * reading-progress fields, and lets it travel through an Android Parcel. Two computed properties
 * derive download state and whether reading progress should be shown. writeToParcel and the
 * CREATOR's createFromParcel must handle fields in exactly the same order. ItemType and
 * AudioSummary use Parcelize-generated code, while MetaFileType travels as its enum name.
 */
package com.torberio.scoop.domain.model.collection.uimodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import kotlinx.parcelize.Parcelize

/**
 * metaFileType, filePath and metaKey are var, so they can change after construction; the other
 * fields are fixed once built.
 */
data class ItemCollectionUiModel(
    val itemId: Int,
    val name: String,
    val slug: String,
    val brandSlug: String,
    val author: String,
    val image: String,
    val thumbnail: String,
    val userId: Int,
    val brandId: Int,
    val editionCode: String,
    val isPremium: Boolean,
    val isAllowDownload: Boolean,
    val isActive: Boolean,
    val itemType: ItemType,
    var metaFileType: MetaFileType,
    var filePath: String = "",
    val isComicOrManga: Boolean,
    val productUrl: String,
    val progressReading: Int = 0,
    val recentSelector: String,
    val lastReadTime: String,
    val maxPage: Int = 0,
    var metaKey: String = "",
    val percentageProgress: Int = 0,
    val categoriesSlug: List<String>,
    val createdDownloadedAt: String,
    val isAdultContent: Boolean,
    val audioSummary: AudioSummary?,
) : Parcelable {
    /**
     * A blank path counts as not downloaded, whether it is the default empty string or whitespace
     * only.
     */
    val isFileAlreadyDownload: Boolean get() = filePath.isNotBlank()

    /**
     * True only when progressReading is positive and maxPage is nonzero; for example,
     * progressReading 5 with maxPage 0 yields false.
     */
    val isShowProgressReading: Boolean get() {
        return if (progressReading > 0) {
            maxPage != 0
        } else {
            false
        }
    }

    /**
     * Fields are written in constructor order, with booleans as 1 or 0, so any reordering here
     * must be mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(brandSlug)
        parcel.writeString(author)
        parcel.writeString(image)
        parcel.writeString(thumbnail)
        parcel.writeInt(userId)
        parcel.writeInt(brandId)
        parcel.writeString(editionCode)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isAllowDownload) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        // ItemType is written inline with no presence marker, so the reader reads it directly with
        // its Parcelize creator.
        itemType.writeToParcel(parcel, flags)
        // Only the constant's name is stored, so renaming a MetaFileType constant makes valueOf
        // throw when reading older data.
        parcel.writeString(metaFileType.name)
        parcel.writeString(filePath)
        parcel.writeInt(if (isComicOrManga) 1 else 0)
        parcel.writeString(productUrl)
        parcel.writeInt(progressReading)
        parcel.writeString(recentSelector)
        parcel.writeString(lastReadTime)
        parcel.writeInt(maxPage)
        parcel.writeString(metaKey)
        parcel.writeInt(percentageProgress)
        parcel.writeStringList(categoriesSlug)
        parcel.writeString(createdDownloadedAt)
        parcel.writeInt(if (isAdultContent) 1 else 0)
        // A presence flag comes before the nullable summary; 0 means null and nothing further is
        // written for it.
        if (audioSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audioSummary.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemCollectionUiModel> {
        /**
         * Each readString is asserted non-null with !!, so a null string in the parcel throws
         * instead of producing the model. When a boolean is read back, any nonzero int counts as
         * true.
         */
        override fun createFromParcel(parcel: Parcel): ItemCollectionUiModel {
            return ItemCollectionUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcelableCreator<ItemType>().createFromParcel(parcel),
                MetaFileType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                // A leading 0 marks an absent audio summary
                if (parcel.readInt() == 0) null else parcelableCreator<AudioSummary>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ItemCollectionUiModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcelize generates this class's parcel code, which is why the outer model calls its
     * writeToParcel and creator directly.
     */
    @Parcelize
    data class AudioSummary(
        val available: Boolean,
    ) : Parcelable
}
