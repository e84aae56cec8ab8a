/*
 * Holds user account and token data read from JSON by Gson, and can be written to a Parcel.
 * SerializedName maps the JSON keys. The last four parameters have no annotation, so Gson matches
 * them by their own property names.
 */
package com.torberio.scoop.model

import android.os.Parcelable
import com.torberio.scoop.data.remote.model.buffet.Buffet
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so any added property must
 * be a type it can write, as Buffet must be for the list. Absent keys keep their defaults: "",
 * false, an empty list, 0 for points, or -1 for the other ints.
 */
@Parcelize
data class UserResponse(
    var realm: String? = "",
    @SerializedName("access_token")
    var accessToken: String? = "",
    @SerializedName("refresh_token")
    var refreshToken: String? = "",
    @SerializedName("expires_in")
    var expiresIn: Int = -1,
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("first_name")
    var firstName: String? = "",
    @SerializedName("last_name")
    var lastName: String? = "",
    @SerializedName("gender")
    var gender: Int = -1,
    @SerializedName("birthdate")
    var birthdate: String? = "",
    @SerializedName("is_verified")
    var isVerified: Boolean = false,
    @SerializedName("referral_code")
    var referralCode: String? = "",
    @SerializedName("organization_id")
    var organizationId: Int = -1,
    @SerializedName("role_id")
    var roleId: Int = -1,
    @SerializedName("scope")
    var scope: String? = "",
    @SerializedName("title")
    var title: Int = -1,
    @SerializedName("token_type")
    var tokenType: String? = "",
    @SerializedName("user_id")
    var userId: Int = -1,
    @SerializedName("phone_number")
    var phoneNumber: String? = "",
    @SerializedName("country_code")
    var countryCode: String? = "",

    var isParentalControlEnabled: Boolean = false,
    var buffets: List<Buffet>? = arrayListOf(),
    var points: Int = 0,

    var isDisplayPoint: Boolean = false
) : Parcelable
