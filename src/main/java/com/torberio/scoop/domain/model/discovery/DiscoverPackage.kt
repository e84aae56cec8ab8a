/*
 * Carries a premium package's name, slug, image and media strings, package type, and an Int
 * thumbnail, and makes them Parcelable by hand.
 */
package com.torberio.scoop.domain.model.discovery

import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.domain.model.PremiumPackageType

data class DiscoverPackage(
    val name: String,
    val slug: String,
    val imageHighRes: String,
    val mediaBaseUrl: String,
    val packageType: PremiumPackageType,
    val imageThumbnail: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(imageHighRes)
        parcel.writeString(mediaBaseUrl)
        // The enum goes into the parcel as its constant name, and createFromParcel turns that name
        // back into a constant with valueOf.
        parcel.writeString(packageType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DiscoverPackage> {
        /**
         * Reads the four strings and the type name in the order writeToParcel wrote them; valueOf
         * throws IllegalArgumentException if the name matches no PremiumPackageType constant.
         */
        override fun createFromParcel(parcel: Parcel): DiscoverPackage {
            return DiscoverPackage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PremiumPackageType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DiscoverPackage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a plain static field so Android can find CREATOR when it rebuilds this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoverPackage> = Creator()
    }
}
