/*
 * Gson target for server status: timestamp, API version and status, all kept as raw strings under
 * snake_case keys.
 */
package com.torberio.scoop.data.remote.model.buffet

import com.google.gson.annotations.SerializedName

data class ServerTime(

    @SerializedName("server_timestamp")
    var serverTime: String,

    @SerializedName("api_version")
    var apiVersion: String,

    @SerializedName("api_status")
    var apiStatus: String,

    )
