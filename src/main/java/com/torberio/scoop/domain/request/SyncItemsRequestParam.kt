/*
 * Carries one item's reading position: a page number and a selector string.
 */
package com.torberio.scoop.domain.request

data class SyncItemsRequestParam(
    val itemId: Int,
    val page: Int,
    val selector: String
)
