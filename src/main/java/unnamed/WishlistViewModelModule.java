/*
 * Dagger module contributing true into a multibound map under the lazy class key for
 * WishlistViewModel.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class WishlistViewModelModule {

    @Provides
    @LazyClassKey(WishlistViewModel.class)
    @IntoMap
    public static boolean provide() {
        return true;
    }
}
