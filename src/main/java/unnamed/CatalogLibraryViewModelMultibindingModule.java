/*
 * Dagger module that adds one map entry keyed lazily by the catalog view model class, with the
 * value true.
 */
package unnamed;

import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class CatalogLibraryViewModelMultibindingModule {
    @Provides
    @IntoMap
    @LazyClassKey(CatalogLibraryViewModel.class)
    public static boolean provide() {
        // The entry's value is constant, so only the key's presence in the map carries
        // information.
        return true;
    }
}
