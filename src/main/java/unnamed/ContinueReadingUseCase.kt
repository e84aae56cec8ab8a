package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.state.CollectionResource
import com.torberio.scoop.domain.usecase.GetOwnedCollectionLibraryUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.last

/** The store's Continue reading row: the continue-reading section of the user's library. */
class ContinueReadingUseCase @Inject constructor(
    private val getOwnedCollectionLibraryUseCase: GetOwnedCollectionLibraryUseCase
) {
    /**
     * The section's items, active ones first; a library without the section gives an empty list. A failed
     * load gives its error only when no local item stands in (GetOwnedCollectionLibraryUseCase).
     */
    suspend operator fun invoke(): DataResult<List<ItemCollectionUiModel>> {
        val sections = when (val result = getOwnedCollectionLibraryUseCase().last()) {
            is CollectionResource.Success -> result.data
            is CollectionResource.SuccessWithError -> result.data
            is CollectionResource.Error -> return DataResult.Error(result.error)
            else -> emptyList()
        }
        val section = sections.firstOrNull { it.catalogType.type == CatalogType.ContinueReadingSection }
        return DataResult.Success(section?.let { it.activeCollectionItems + it.inactiveCollectionItems }.orEmpty())
    }
}
