/*
 * Fetches collection items of one type from an offset through the catalog repository
 * implementation and emits the data. Any result that is not a success is emitted as an empty list,
 * so collectors never see a failure.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import kotlinx.coroutines.flow.FlowCollector

class ItemsFetchLambda(
    private val repository: TopicRepository,
    private val type: ItemType,
    private val offset: Int,
) {
  suspend operator fun invoke(collector: FlowCollector<Any?>) {
    val result = (repository.catalogRepository as CatalogRepositoryImpl).getCollectionItems(
      type, offset)
    if (result is DomainResource.Success) {
      collector.emit(result.data)
    } else {
      val emptyList = emptyList<Any?>()
      collector.emit(emptyList)
    }
  }
}
