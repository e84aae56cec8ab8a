/*
 * Holds paging and sorting for owned subscriptions; the defaults request page 1, 10 magazines,
 * latest release first.
 */
package com.torberio.scoop.domain.request

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType

data class OwnedSubscriptionRequestParam(
    val itemType: ItemType = ItemType.MAGAZINE,
    val page: Int = 1,
    val limit: Int = 10,
    val sortBy: String = "release",
    val orderBy: String = "desc"
)
