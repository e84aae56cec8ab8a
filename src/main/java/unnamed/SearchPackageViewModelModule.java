/*
 * Contributes one Dagger multibinding map entry. Its key is SearchPackageItemViewModel's class,
 * given through @LazyClassKey, and its value is the constant true.
 */
package unnamed;

import com.torberio.scoop.presentation.premiums.SearchPackageItemViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Provides the map key entry for SearchPackageItemViewModel.
 */
public abstract class SearchPackageViewModelModule {

    @Provides
    @IntoMap
    @LazyClassKey(SearchPackageItemViewModel.class)
    public static boolean provide() {
        return true;
    }

}
