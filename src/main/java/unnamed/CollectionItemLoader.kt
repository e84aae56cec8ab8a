/*
 * Decides what the screen should do with one collection item and reports each decision as an event
 * on the view model's statusEvent. It first reads the ask-for-adult-content preference once. If
 * that is set and the item is adult, it posts a confirmation request and stops. Otherwise it
 * collects the item's library status and maps each emission to a Loading, ShowDetails,
 * Downloadable or Error action. Because collect suspends, load returns only when the status flow
 * completes.
 */
package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.flow.first

class CollectionItemLoader(
    private val viewModel: CollectionItemViewModel,
    private val item: ItemCollectionUiModel,
) {
    suspend fun load() {
        // The cast requires the repository to be UserRepositoryImpl; any other implementation
        // throws ClassCastException. first() takes the current preference value and stops
        // collecting.
        val askForAdultContent = (viewModel.userRepository as UserRepositoryImpl).preferences
            .askForAdultContent()
            .first()

        if (askForAdultContent && item.isAdultContent) {
            // The confirmation event carries the item, so the same item can be handled once the
            // user answers.
            viewModel.statusEvent.postValue(
                Event(CollectionItemAction2.RequireAdultConfirmation(item))
            )
            (viewModel.userRepository as UserRepositoryImpl).preferences
                .setAskForAdultContent(true)
            // Returning here means no status is collected for an adult item until load runs again.
            return
        }

        // The use case emits the library status of the item on the IO dispatcher
        viewModel.getStatusItemLibraryUseCase(item).collect { status ->
            when (status) {
                CatalogItemDownloadStatus.Loading -> {
                    viewModel.statusEvent.postValue(
                        Event(CollectionItemAction2.Loading)
                    )
                }

                is CatalogItemDownloadStatus.Success -> {
                    viewModel.statusEvent.postValue(
                        Event(CollectionItemAction2.ShowDetails(item))
                    )
                }

                CatalogItemDownloadStatus.Unavailable -> {
                    viewModel.statusEvent.postValue(
                        Event(CollectionItemAction2.Downloadable(item))
                    )
                }

                is CatalogItemDownloadStatus.Error -> {
                    // The status's message travels with the item, so the error can be shown
                    // against the right item.
                    viewModel.statusEvent.postValue(
                        Event(CollectionItemAction2.Error(item, status.message))
                    )
                }
            }
        }
    }
}
