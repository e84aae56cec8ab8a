/*
 * Dagger module that adds a true entry to a multibound map, keyed lazily by the user collection
 * view model class.
 */
package unnamed;

import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class UserCollectionViewModelModule {
    @Provides
    @IntoMap
    @LazyClassKey(UserCollectionViewModel.class)
    public static boolean provide() {
        return true;
    }
}
