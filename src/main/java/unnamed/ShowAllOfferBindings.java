/*
 * Dagger provider that adds true into a multibound map, under a lazy class key for
 * ShowAllOfferViewModel.
 */
package unnamed;

import com.torberio.scoop.presentation.store.showAllOffer.viewModel.ShowAllOfferViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class ShowAllOfferBindings {
    @Provides
    @IntoMap
    @LazyClassKey(ShowAllOfferViewModel.class)
    public static boolean provide() {
        return true;
    }
}
