/*
 * Gson model for an error body holding status and error codes plus separate messages for users and
 * developers.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

data class ErrorDeveloperMessage(
    @field:SerializedName("status")
    val status: Int,
    @field:SerializedName("error_code")
    val errorCode: Int,
    @field:SerializedName("user_message")
    val userMessage: String,
    @field:SerializedName("developer_message")
    val developerMessage: String
)
