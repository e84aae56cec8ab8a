/*
 * Dagger module that adds a true entry, keyed by the CollectionItemViewModel class, to a
 * multibound map whose class keys are resolved lazily.
 */
package unnamed;

import com.torberio.scoop.presentation.library.item.CollectionItemViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class CollectionItemViewModelModule {

    @Provides
    @IntoMap
    @LazyClassKey(CollectionItemViewModel.class)
    public static boolean provide() {
        return true;
    }
}
