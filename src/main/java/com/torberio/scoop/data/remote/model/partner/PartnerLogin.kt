/*
 * Carries the email, password and partner id for a partner login. Gson maps it to JSON keys, and
 * it can be passed through a Parcel in the order email, password, partnerId.
 */
package com.torberio.scoop.data.remote.model.partner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PartnerLogin(
    @SerializedName("email")
    var email: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("partner_id")
    var partnerId: Int
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeInt(partnerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerLogin> {
        /**
         * The !! throws if the parcel holds a null string at either position. writeToParcel only
         * writes these non-null properties, so a matching write never produces that null.
         */
        override fun createFromParcel(parcel: Parcel): PartnerLogin {
            return PartnerLogin(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PartnerLogin?> {
            return arrayOfNulls(size)
        }
    }
}
