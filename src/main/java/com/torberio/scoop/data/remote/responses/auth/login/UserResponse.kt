/*
 * Maps the login success JSON to a user record with tokens and account details, and makes it
 * Parcelable so it can pass between Android components. writeToParcel writes the eleven fields in
 * constructor order, and the CREATOR companion reads them back in that same order, so both
 * sequences must change together.
 */
package com.torberio.scoop.data.remote.responses.auth.login

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("email") val email: String,
    @SerializedName("expired_time_delta") val expiredTimeDelta: Int,
    @SerializedName("expires") val expires: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("href") val href: String,
    @SerializedName("id") val id: Int,
    @SerializedName("is_verified") val isVerified: Boolean,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("realm") val realm: String,
    @SerializedName("refresh_token") val refreshToken: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserResponse> {
        /**
         * Each read must match the type and position of the matching write; a null string read
         * fails the !! check and throws.
         */
        override fun createFromParcel(parcel: Parcel): UserResponse {
            return UserResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(email)
        parcel.writeInt(expiredTimeDelta)
        parcel.writeString(expires)
        parcel.writeString(firstName)
        parcel.writeString(href)
        parcel.writeInt(id)
        // Parcel has no boolean write here, so true becomes 1 and false 0; createFromParcel turns
        // any nonzero int back into true.
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeString(lastName)
        parcel.writeString(realm)
        parcel.writeString(refreshToken)
    }
}
