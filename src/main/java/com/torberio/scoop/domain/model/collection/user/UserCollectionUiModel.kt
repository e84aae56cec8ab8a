/*
 * Carries one collection's display data between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Because of this, the two must always be changed together.
 * Both enum fields travel as their constant names.
 */
package com.torberio.scoop.domain.model.collection.user

import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.domain.model.collection.uimodel.type.MyCollectionViewType

data class UserCollectionUiModel(
        val collectionId: Int,
        val thumbnails: List<String>,
        val collectionName: String,
        val collectionCount: Int,
        val viewType: MyCollectionViewType,
        var isChecked : Boolean,
        var action: CollectionActionType
) : Parcelable {
        /**
         * The read order must mirror writeToParcel. valueOf throws if a stored name matches no
         * constant, and each !! throws if the parcel yields null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt(),
                MyCollectionViewType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                CollectionActionType.valueOf(parcel.readString()!!)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(collectionId)
                parcel.writeStringList(thumbnails)
                parcel.writeString(collectionName)
                parcel.writeInt(collectionCount)
                parcel.writeString(viewType.name)
                // The boolean is stored as an int, 1 or 0. The reader treats any non-zero value as
                // true.
                parcel.writeInt(if (isChecked) 1 else 0)
                parcel.writeString(action.name)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UserCollectionUiModel> = object : Parcelable.Creator<UserCollectionUiModel> {
                        override fun createFromParcel(parcel: Parcel): UserCollectionUiModel {
                                return UserCollectionUiModel(parcel)
                        }

                        // The platform calls this to allocate typed arrays, whose entries start as
                        // null.
                        override fun newArray(size: Int): Array<UserCollectionUiModel?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
