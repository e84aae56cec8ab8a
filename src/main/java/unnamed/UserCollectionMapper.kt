/*
 * Loads the section list, or one collection's summary when an id is given, and converts the domain
 * result for the UI. Errors keep their exception, and no-data gives the shared empty-success
 * instance. Success maps each collection to a UI model that carries the requested view type,
 * absolute cover URLs and action type None.
 */
package unnamed

import com.torberio.scoop.data.di.ApiSettings
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.collection.uimodel.type.MyCollectionViewType
import com.torberio.scoop.domain.model.collection.user.CollectionActionType
import com.torberio.scoop.domain.model.collection.user.UserCollection
import com.torberio.scoop.domain.model.collection.user.UserCollectionUiModel
import javax.inject.Inject

class UserCollectionMapper @Inject constructor(
    private val repository: CatalogRepository,
){
    suspend operator fun invoke(type: MyCollectionViewType, id: Int? = null): UiResult{
        // The repository must be a CollectionRepositoryImpl, or the cast throws a
        // ClassCastException.
        val result = if (id == null) {
            (repository as CollectionRepositoryImpl).fetchSections()
        } else {
            (repository as CollectionRepositoryImpl).fetchCollectionSummary(id)
        }

        return when (result) {
            is DomainResource.Error<*> -> {
                UiResult.Error(result.exception)
            }
            is DomainResource.Success<*> -> UiResult.Success(
                (result.data as List<UserCollection>).map {
                    // Relative cover paths become absolute cover URLs
                    val newCover = it.itemCovers.map { coverUrl ->
                        if (coverUrl.isNotEmpty()) {
                            // For example, "images/1/a.jpg" and "a.jpg" both become baseUrl +
                            // "ebook-covers/a.jpg". Empty paths stay empty, so the list keeps one
                            // entry per cover.
                            ApiSettings.baseUrl + "ebook-covers/" + (if (coverUrl.startsWith("images/1/"))
                                coverUrl.removePrefix("images/1/")
                            else coverUrl)
                        } else {
                            ""
                        }
                    }

                    UserCollectionUiModel(
                        it.id,
                        newCover,
                        it.name,
                        it.count,
                        type,
                        it.isChecked,
                        CollectionActionType.None,
                    )
                }
            )

            is DomainResource.SuccessNoData -> SuccessEmptyState.INSTANCE
        }
    }
}
