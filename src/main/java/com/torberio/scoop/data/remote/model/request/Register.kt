package com.torberio.scoop.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the account registration request (POST users), built by the register screen.
 */
data class Register(
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("email") var email: String = "",
    @SerializedName("username") var username: String = "",
    @SerializedName("password") var password: String = "",
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("profile") var profile: Profile? = null
)
