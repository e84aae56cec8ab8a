/*
 * Summarizes a sync result as failed, successful and total counts, with the item id and page for
 * each failed entry.
 */
package com.torberio.scoop.domain.model

data class SyncReadingData(
    val failedData: Int,
    val failedDataDetail: List<FailedDataDetail>,
    val successData: Int,
    val totalData: Int
) {
    data class FailedDataDetail(
        val itemId: Int,
        val page: Int
    )
}
