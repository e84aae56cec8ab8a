/*
 * Holds one library entry whose fields Gson fills from the server's JSON keys, and carries it
 * between Android components through hand-written Parcel code. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back positionally in that same order,
 * so the two must be changed together; one added, dropped or reordered field shifts every later
 * read. Nested Image and CollectionCategory values are written inline by their own writeToParcel,
 * while book goes through writeParcelable.
 */
package com.torberio.scoop.data.remote.responses.library

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.data.remote.responses.common.image.Image
import com.torberio.scoop.domain.entity.ItemLibrary
import com.google.gson.annotations.SerializedName

/**
 * Every String and both Image fields are typed non-null, and the read side relies on that: each
 * String is read back with !!, which throws if a null was written.
 */
data class CollectionLibraryResponse(
    @SerializedName("brand_id")
    val brandId: Int,
    @SerializedName("category")
    val category: List<CollectionCategory>?,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("created")
    val created: String,
    @SerializedName("edition_code")
    val editionCode: String,
    @SerializedName("href_brand")
    val hrefBrand: String,
    @SerializedName("href_item")
    val hrefItem: String,
    @SerializedName("href_vendor")
    val hrefVendor: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: Image,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("isAllowDownload")
    val isAllowDownload: Boolean,
    @SerializedName("isPremium")
    val isPremium: Boolean,
    @SerializedName("is_restore")
    val isRestore: Boolean,
    @SerializedName("issue_number")
    val issueNumber: String,
    @Deprecated("No usage")
    @SerializedName("item_cover_image")
    val itemCoverImage: String,
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("item_name")
    val itemName: String,
    @SerializedName("item_tumbnail")
    val itemThumbnail: String,
    @SerializedName("item_type")
    val itemType: String,
    @SerializedName("itemtype_id")
    val itemTypeId: Int,
    @SerializedName("modified")
    val modified: String,
    @SerializedName("orderline_id")
    val orderLineId: Int,
    @SerializedName("release_date")
    val releaseDate: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("thumbnail")
    val thumbnail: Image,
    @SerializedName("user_buffet_id")
    val userBuffetId: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("vendor_id")
    val vendorId: Int,
    var book: ItemLibrary?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brandId)
        // Null marker first, then size and the items
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two categories are written as 1, 2, then the two category records back
            // to back.
            parcel.writeInt(category.size)
            for (collectionCategory in category) {
                // Categories are written inline with no class name in front, so the reader must
                // call CollectionCategory's creator directly at this position.
                collectionCategory.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(contentType)
        parcel.writeString(created)
        parcel.writeString(editionCode)
        parcel.writeString(hrefBrand)
        parcel.writeString(hrefItem)
        parcel.writeString(hrefVendor)
        parcel.writeInt(id)
        // Written inline rather than with writeParcelable, so no class name or null marker
        // precedes it and it is read back with Image.CREATOR at the same position.
        image.writeToParcel(parcel, flags)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isAllowDownload) 1 else 0)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isRestore) 1 else 0)
        parcel.writeString(issueNumber)
        // Still written even though deprecated; dropping it means dropping the matching readString
        // as well, or every later field is read one slot off.
        parcel.writeString(itemCoverImage)
        parcel.writeInt(itemId)
        parcel.writeString(itemName)
        parcel.writeString(itemThumbnail)
        parcel.writeString(itemType)
        parcel.writeInt(itemTypeId)
        parcel.writeString(modified)
        parcel.writeInt(orderLineId)
        parcel.writeString(releaseDate)
        parcel.writeString(slug)
        thumbnail.writeToParcel(parcel, flags)
        parcel.writeInt(userBuffetId)
        parcel.writeInt(userId)
        parcel.writeInt(vendorId)
        // book may be null; writeParcelable records that, and the matching readParcelable with
        // this class's loader gives back null or the restored object.
        parcel.writeParcelable(book, flags)
    }

    // 0 states that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
    // when unparceling this type.
    companion object CREATOR : Parcelable.Creator<CollectionLibraryResponse> {
        override fun createFromParcel(parcel: Parcel): CollectionLibraryResponse {
            return CollectionLibraryResponse(
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The size is used only as the starting capacity, and the loop then reads
                    // exactly that many records.
                    val list = ArrayList<CollectionCategory>(size)
                    for (i in 0 until size) {
                        // parcelableCreator looks up the CREATOR of CollectionCategory, which
                        // therefore has to be Parcelable and read exactly what its writeToParcel
                        // wrote.
                        list.add(parcelableCreator<CollectionCategory>().createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                Image.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                Image.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(CollectionLibraryResponse::class.java.classLoader)
            )
        }

        /**
         * Gives Parcel an array of the requested length for this type, with every slot null until
         * filled.
         */
        override fun newArray(size: Int): Array<CollectionLibraryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
