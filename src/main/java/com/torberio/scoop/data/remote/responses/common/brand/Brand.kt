/*
 * Gson target for a brand: its link, numeric id, title, and a nested vendor object parsed into
 * Vendor.
 */
package com.torberio.scoop.data.remote.responses.common.brand

import com.torberio.scoop.data.remote.responses.common.vendor.Vendor
import com.google.gson.annotations.SerializedName

data class Brand(
    @SerializedName("href")
    val href: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("vendor")
    val vendor: Vendor
)
