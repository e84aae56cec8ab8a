/*
 * Parcelable wrapper that Gson fills from the "resultset" JSON key; resultSet stays null when that
 * key is absent.
 */
package com.torberio.scoop.data.remote.model.wrapper

import android.os.Parcelable

import com.torberio.scoop.model.util.list.ResultSet
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Metadata(
    @SerializedName("resultset") val resultSet: ResultSet?
) : Parcelable
