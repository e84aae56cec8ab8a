/*
 * Emits a catalog search into a flow collector: first a loading state, then either a success
 * holding UI models mapped from the found items or an error. The search runs by value and type on
 * the repository's catalog repository, cast to its implementation.
 */
package unnamed

import com.torberio.scoop.core.ApiErrorException
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.catalog.CatalogItem
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retrieves catalog items from the catalog repository by search value and type
 */
class CatalogItemsFlowLambda constructor(
    private val repository: CatalogItemsRepository,
    private val value: String,
    private val searchType: ItemType
) {
  suspend operator fun invoke(collector: FlowCollector<RecommendationState>) {
    collector.emit(LoadingState)
    val result = (repository.catalogRepository as CatalogRepositoryImpl).searchByType(value,
      searchType)
    if (result is DomainResource.Success) {
      val items = result.data as Iterable<CatalogItem>
      val uiItems = items.map { item -> CatalogItemUiMapper.toUiModel(item) }
      collector.emit(RecommendationState.Success(uiItems))
    } else if (result is DomainResource.Error) {
      collector.emit(RecommendationState.Error(result.exception))
    } else {
      if (result !is DomainResource.SuccessNoData) throw NoWhenBranchMatchedException()
      // A success without data becomes an error with code 404 and an empty message, so collectors
      // never get an empty success.
      collector.emit(RecommendationState.Error(ApiErrorException(404, "")))
    }
  }
}
