/*
 * Client location sent inside a checkout body as geo_info; Gson maps each field to its snake_case
 * key and writes the coordinates as JSON numbers.
 */
package com.torberio.scoop.data.remote.requestBody.payment.checkout

import com.google.gson.annotations.SerializedName

data class GeoInfo(
    @SerializedName("client_ip")
    val clientIp: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("country_name")
    val countryName: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
