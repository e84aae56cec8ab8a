/*
 * Holds an image link and title parsed by Gson and makes them Parcelable. Each field takes the
 * value of emptyString() when it is left out of a Kotlin constructor call.
 */
package com.torberio.scoop.data.remote.responses.common.image

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import unnamed.emptyString

data class Image(
    @SerializedName("href")
    val href: String = emptyString(),
    @SerializedName("title")
    val title: String = emptyString()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(href)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image =
                Image(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
