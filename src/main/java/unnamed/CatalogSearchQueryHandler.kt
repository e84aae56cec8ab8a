/*
 * Serves as a String? callback that stores a non-null query as the catalog view model's search
 * filter and marks the fragment's filters as reset. A null query is ignored.
 */
package unnamed

import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment

import kotlinx.coroutines.flow.update

internal class CatalogSearchQueryHandler(val catalogItemLibraryFragment: CatalogItemLibraryFragment) : (String?) -> Unit {
    override fun invoke(query: String?) {
        if (query != null) {
            catalogItemLibraryFragment.catalogViewModel.filters.update {
                it.copy(search = query)
            }
            catalogItemLibraryFragment.filtersReset = true
        }
    }
}
