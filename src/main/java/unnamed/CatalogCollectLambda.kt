/*
 * Runs one of two collection jobs for a catalog library fragment, picked by the variant number:
 * variant 0 collects the item view model's event flow through an EventCollector, and any other
 * variant collects the adapter's paging load states through a LoadStateHandler.
 */
package unnamed

import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class CatalogCollectLambda(
    private val variant: Int,
    private val fragment: CatalogItemLibraryFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            fragment.getItemViewModel().eventFlow.collect(
                EventCollector(
                    fragment,
                    3,
                ),
            )
        } else {
            collectLoadStates()
        }
    }

    private suspend fun collectLoadStates() {
        // If the fragment has no adapter yet, nothing is collected and the call returns at once.
        val loadStates = fragment.adapter?.loadStateFlow ?: return
        val flow = loadStates.distinctUntilChangedBy(CategoryLambdaFactory(8))

        // collectLatest cancels the handler's work for an earlier load state as soon as a newer
        // distinct one arrives.
        LoadStatesFlow(flow).collectLatest(
            LoadStateHandler(
                2,
                fragment,
                null,
            ),
        )
    }
}
