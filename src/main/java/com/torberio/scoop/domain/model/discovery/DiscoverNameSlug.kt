/*
 * Pairs a name with a slug and makes the pair Parcelable by hand, writing both strings and reading
 * them back in the same order.
 */
package com.torberio.scoop.domain.model.discovery

import android.os.Parcel
import android.os.Parcelable

data class DiscoverNameSlug(
    val name: String = "",
    val slug: String = ""
) : Parcelable {

    /**
     * The order here must match createFromParcel, which reads name first and then slug.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DiscoverNameSlug> {
        override fun createFromParcel(parcel: Parcel): DiscoverNameSlug {
            return DiscoverNameSlug(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DiscoverNameSlug?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoverNameSlug> = Creator()
    }
}
