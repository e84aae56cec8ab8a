/*
 * Adapts a fragment to a one-argument suspend function whose behaviour is fixed by the variant at
 * construction: variant 0 deletes the downloaded file of an ItemCollectionUiModel and returns the
 * view model's result. Any other variant launches a CatalogItemLaunchLambda on the given
 * CoroutineScope and returns Unit.
 */
package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// variant 0 handles a collection item, any other value launches the fragment's collector
class CatalogItemCollectionLambda(
    val fragment: CatalogItemLibraryFragment,
    val variant: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                // Any argument of another type makes this cast throw ClassCastException.
                val model = argument as ItemCollectionUiModel
                return fragment.itemViewModel.deleteDownloadedFile(
                    fragment.requireContext(),
                    model.itemId,
                    CallbackLambda(18)
                )
            }
            else -> {
                val scope = argument as CoroutineScope
                scope.launch(block = CatalogItemLaunchLambda(fragment, null, 0))
                return Unit
            }
        }
    }
}
