/*
 * Carries the current and replacement password, sent as snake_case old_password and new_password.
 */
package com.torberio.scoop.data.request.auth

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("old_password")
    val oldPassword: String,

    @SerializedName("new_password")
    val newPassword: String
)
