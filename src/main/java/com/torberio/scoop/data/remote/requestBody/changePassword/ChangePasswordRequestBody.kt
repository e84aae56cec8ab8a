/*
 * Request body that Gson serializes with the old and new passwords under the snake_case keys
 * old_password and new_password.
 */
package com.torberio.scoop.data.remote.requestBody.changePassword

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestBody(
    @SerializedName("old_password")
    val oldPassword: String,
    @SerializedName("new_password")
    val newPassword: String
)
