/*
 * Holds an author's name and slug parsed from JSON by Gson, and writes them into a Parcel so an
 * Author can be passed between Android components. Either field may be null.
 */
package com.torberio.scoop.data.remote.responses.common.author

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Author(
    @SerializedName("name")
    val name: String?,
    @SerializedName("slug")
    val slug: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Author> {
            override fun createFromParcel(parcel: Parcel): Author {
                // Reads the values back in the order writeToParcel wrote them, name then slug.
                // Swapping either side would exchange the two values without any error, and
                // nullable reads match the nullable fields.
                return Author(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Author?> {
                return arrayOfNulls(size)
            }
        }
    }
}
