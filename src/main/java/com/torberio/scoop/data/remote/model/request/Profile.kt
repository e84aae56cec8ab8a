/*
 * Carries a user's birthdate, gender and device model. Gson serializes it under the annotated
 * keys, and Android components pass it around as a Parcelable. writeToParcel and createFromParcel
 * must keep the same field order, because the parcel is read back by position.
 */
package com.torberio.scoop.data.remote.model.request

import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.manager.UniqueDeviceManager
import com.google.gson.annotations.SerializedName

data class Profile(
        @SerializedName("birthdate") var dateOfBirth : String? = null

        , @SerializedName("gender") var gender : String? = null,

        @SerializedName("origin_device_model") var deviceModel : String = UniqueDeviceManager.getDeviceModel()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dateOfBirth)
        out.writeString(gender)
        out.writeString(deviceModel)
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // The assertion throws if the third string read back is null. The non-null deviceModel
            // property keeps that from being written.
            return Profile(parcel.readString(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
