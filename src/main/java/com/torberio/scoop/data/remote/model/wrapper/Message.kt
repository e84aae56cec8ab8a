/*
 * Parcelable wrapper for one optional message string, read by Gson from the "message" JSON key.
 */
package com.torberio.scoop.data.remote.model.wrapper

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Message(
    @SerializedName("message")
    val message: String? = null
) : Parcelable
