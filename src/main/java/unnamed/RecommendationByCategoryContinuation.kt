/*
 * Asks the catalog service for recommendations, filtered by one key paired with the item type's
 * type string.
 */
package unnamed

import com.torberio.scoop.data.request.RecommendationRequest
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType

class RecommendationByCategoryContinuation(
    private val repository: CatalogHolder,
    private val filterKey: String,
    private val itemType: ItemType?,
) {
    suspend operator fun invoke(): Any? {
        // A null itemType, or a null type on it, sends an empty string as the filter value.
        val type = itemType?.type ?: ""
        return repository.catalogService.getRecommendationByCategory(
            RecommendationRequest(
                filters = listOf(
                    RecommendationRequest.FilterRequest(filterKey, type),
                ),
            ),
        )
    }
}
