/*
 * Holds the five image, name and slug strings of a premium banner, read from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * share one field order, and CREATOR exposes the Creator to the framework.
 */
package com.torberio.scoop.data.remote.responses.home.banners

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.emptyString

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor. Gson can use it,
 * leaving any key missing from the JSON at its emptyString() default.
 */
data class PremiumBannersResponse(
    @SerializedName("image_highres")
    val imageHighRes: String = emptyString(),
    @SerializedName("image_normal")
    val imageNormal: String = emptyString(),
    @SerializedName("media_base_url")
    val mediaBaseUrl: String = emptyString(),
    @SerializedName("name")
    val name: String = emptyString(),
    @SerializedName("slug")
    val slug: String = emptyString()
) : Parcelable {

    /**
     * Strings go in declaration order, from imageHighRes to slug. createFromParcel reads them in
     * that order, so any change here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageHighRes)
        dest.writeString(imageNormal)
        dest.writeString(mediaBaseUrl)
        dest.writeString(name)
        dest.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PremiumBannersResponse> {
        /**
         * The first read becomes imageHighRes and the fifth becomes slug. A null string in the
         * parcel makes !! throw instead of falling back to the default.
         */
        override fun createFromParcel(parcel: Parcel): PremiumBannersResponse {
            return PremiumBannersResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns a null-filled array of the given size.
         */
        override fun newArray(size: Int): Array<PremiumBannersResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Compiled as a static field so Android can find the Creator by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumBannersResponse> = Creator()
    }
}
