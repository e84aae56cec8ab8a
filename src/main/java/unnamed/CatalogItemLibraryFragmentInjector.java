/*
 * Declares one method that receives a CatalogItemLibraryFragment, so an implementation can inject
 * into it.
 */
package unnamed;

import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment;

public interface CatalogItemLibraryFragmentInjector {
    void injectCatalogItemLibraryFragment(CatalogItemLibraryFragment catalogItemLibraryFragment);
}
