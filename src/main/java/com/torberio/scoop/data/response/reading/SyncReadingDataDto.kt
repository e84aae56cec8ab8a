/*
 * Gson maps a reading-sync result here: counts of total, succeeded and failed items, plus a detail
 * entry for each failure. Every field is nullable and defaults to null when the JSON omits it.
 */
package com.torberio.scoop.data.response.reading

import com.google.gson.annotations.SerializedName

data class SyncReadingDataDto(
    @SerializedName("failed_data")
    val failedData: Int? = null,
    @SerializedName("failed_data_detail")
    val failedDataDetail: List<FailedDataDetail>? = null,
    @SerializedName("success_data")
    val successData: Int? = null,
    @SerializedName("total_data")
    val totalData: Int? = null
) {
    /**
     * Identifies one failed entry by its item id and page.
     */
    data class FailedDataDetail(
        @SerializedName("item_id")
        val itemId: Int? = null,
        @SerializedName("page")
        val page: Int? = null
    )
}
