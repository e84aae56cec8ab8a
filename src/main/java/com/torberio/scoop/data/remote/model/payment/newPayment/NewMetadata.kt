/*
 * Carries paging data for the transaction list: current page, page size, total page count and
 * total result count, all integers.
 */
package com.torberio.scoop.data.remote.model.payment.newPayment

import com.google.gson.annotations.SerializedName

data class NewMetadata(
    @SerializedName("current")
    val current: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("total_pages")
    val totalPages: Int,
    @SerializedName("total_results")
    val totalResults: Int
)
