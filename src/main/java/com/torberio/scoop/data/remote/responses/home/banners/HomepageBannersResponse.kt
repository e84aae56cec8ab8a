/*
 * Holds one homepage banner, filled by Gson from the JSON keys named in each SerializedName, and
 * lets it travel between Android components as a Parcelable. writeToParcel flattens the seventeen
 * fields into a Parcel in constructor order, and Creator.createFromParcel rebuilds the object by
 * reading them back in that same order. That shared order is the only link between the two
 * methods, because a Parcel stores values without field names. CREATOR is the entry point Android
 * uses to unparcel the class.
 */
package com.torberio.scoop.data.remote.responses.home.banners

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomepageBannersResponse(
    @SerializedName("banner_type")
    val bannerType: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("countries")
    val countries: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("discount_id")
    val discountId: Int,
    @SerializedName("image_highres")
    val imageHighRes: String,
    @SerializedName("image_normal")
    val imageNormal: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("media_base_url")
    val mediaBaseUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("payload")
    val payload: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("sort_priority")
    val sort_priority: Int,
    @SerializedName("term_and_condition")
    val termAndCondition: String,
    @SerializedName("valid_from")
    val validFrom: String,
    @SerializedName("valid_to")
    val validTo: String,
    @SerializedName("zone")
    val zone: String
) : Parcelable {

    /**
     * Each write must keep the position of the matching read in createFromParcel. Inserting,
     * removing or swapping a line here without the same change there shifts every later value into
     * the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerType)
        dest.writeString(clientId)
        dest.writeString(countries)
        dest.writeString(description)
        dest.writeInt(discountId)
        dest.writeString(imageHighRes)
        dest.writeString(imageNormal)
        // Parcel is given the Boolean as an int: true becomes 1 and false becomes 0, which the
        // reader turns back with != 0.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(mediaBaseUrl)
        dest.writeString(name)
        dest.writeString(payload)
        dest.writeString(slug)
        dest.writeInt(sort_priority)
        dest.writeString(termAndCondition)
        dest.writeString(validFrom)
        dest.writeString(validTo)
        dest.writeString(zone)
    }

    /**
     * Zero means the contents carry no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HomepageBannersResponse> {
        /**
         * Arguments are positional, so the fifth read (an int) becomes discountId and the
         * thirteenth becomes sort_priority. Every readString() is asserted with !!, so a null
         * string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): HomepageBannersResponse {
            return HomepageBannersResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<HomepageBannersResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field on the class, which is where Android
         * looks for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HomepageBannersResponse> = Creator()
    }
}
