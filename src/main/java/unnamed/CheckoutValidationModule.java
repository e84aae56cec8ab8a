/*
 * Adds the checkout validation view model class to a Dagger multibinding map, keyed lazily by
 * class, with the value true.
 */
package unnamed;

import com.torberio.scoop.presentation.checkout.viewModel.CheckoutValidationViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class CheckoutValidationModule {
    @Provides
    @IntoMap
    @LazyClassKey(CheckoutValidationViewModel.class)
    public static boolean provide() {
        return true;
    }
}
