/*
 * Emits a loading state, then builds collection UI state from the offer list and the library.
 * Fetched offers are mapped together with the library. When offers come back empty or fail, only
 * the library is mapped. An empty library then yields an empty or error state.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UiState2>.mapCollections(
    mapper: CollectionUiMapper
) {

    emit(LoadingState)
    val library = mapper.dispatcher.fetchLibrary()

    // The repository is cast to CollectionRepositoryImpl, so any other implementation throws
    // ClassCastException here.
    when (val resource =
        (((mapper.repository) as CollectionRepositoryImpl).fetchOfferList())) {
        is DomainResource.Success -> {
            val mappedCollections = mapper.mapCollectionLibrary(
                resource.data,
                library
            )
            // Emptiness is judged by items, not collections: collections holding no active or
            // inactive items still give EmptyState2.
            val countItems = mappedCollections.flatMap { it.activeCollectionItems + it.inactiveCollectionItems }
            if (countItems.isNotEmpty()) {
                emit(SuccessState(mappedCollections))
            } else {
                emit(EmptyState2)
            }
        }

        is DomainResource.SuccessNoData -> {
            if (library.isNotEmpty()) {
                val mappedCollections = mapper.mapCollectionLibrary(
                    null,
                    library
                )
                emit(SuccessState(mappedCollections))
            } else {
                emit(EmptyState2)
            }
        }

        is DomainResource.Error -> {
            if (library.isNotEmpty()) {
                val mappedCollections = mapper.mapCollectionLibrary(
                    null,
                    library
                )
                // The exception is passed along with the library-only collections.
                emit(
                    SuccessWithErrorState(
                        mappedCollections,
                        resource.exception
                    )
                )
            } else {
                emit(ErrorState(resource.exception))
            }
        }
    }
}
