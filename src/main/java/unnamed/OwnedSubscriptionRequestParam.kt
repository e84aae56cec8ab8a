/*
 * Holds paging and sort inputs for a request; the defaults ask for page 1 with 10 MAGAZINE items,
 * sorted by release in desc order.
 */
package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType

public data class OwnedSubscriptionRequestParam(
  val itemType: ItemType = ItemType.MAGAZINE,
  val page: Int = 1,
  val limit: Int = 10,
  val sortBy: String = "release",
  val orderBy: String = "desc",
)
