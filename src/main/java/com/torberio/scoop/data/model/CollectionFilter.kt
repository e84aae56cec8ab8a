/*
 * Filter state for collection lists; defaults are both ALL and an empty query.
 */
package com.torberio.scoop.data.model

data class CollectionFilter(
    val collectionType: CollectionType = CollectionType.ALL,
    val downloadType: DownloadType = DownloadType.ALL,
    val searchQuery: String = ""
)
