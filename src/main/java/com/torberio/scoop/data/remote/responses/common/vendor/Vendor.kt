/*
 * Holds a vendor's link, numeric id and title, filled by Gson from matching JSON keys.
 */
package com.torberio.scoop.data.remote.responses.common.vendor

import com.google.gson.annotations.SerializedName

data class Vendor(
    @SerializedName("href")
    val href: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
