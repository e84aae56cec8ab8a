/*
 * Holds one partner entry that Gson reads from JSON, with snake_case keys mapped to nullable
 * properties, and lets it be sent through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Nullable Boolean and Int
 * fields are stored as a presence flag followed by the value, so the reader must consume that
 * extra int too.
 */
package com.torberio.scoop.data.remote.model.partner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Partner(
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("is_connected")
    val isConnected: Boolean? = false,
    @SerializedName("is_displayed")
    val isDisplayed: Boolean? = false,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("partner_id")
    val partnerId: Int? = 0,
    @SerializedName("web_oauth_page")
    val webOAuthPage: String? = "",
    @SerializedName("web_success_page")
    val webSuccessPage: String? = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        // A null value is written as a single 0. A non-null value is written as 1 and then the
        // value. For example, isConnected = false gives the ints 1, 0.
        if (isConnected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isConnected) 1 else 0)
        }
        if (isDisplayed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisplayed) 1 else 0)
        }
        parcel.writeString(name)
        // partnerId = 42 is written as the ints 1, 42, and null as 0 alone.
        if (partnerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(partnerId)
        }
        parcel.writeString(webOAuthPage)
        parcel.writeString(webSuccessPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Partner> {
        /**
         * Reads in write order. The first readInt of each flagged field decides whether a second
         * int is read, so a null field uses up only one int.
         */
        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }
}
