/*
 * A Dagger module that adds the value true to a map binding, keyed lazily by the
 * PremiumPackageViewModel class.
 */
package unnamed;

import com.torberio.scoop.presentation.premiums.PremiumPackageViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class PremiumPackageModule {
    @Provides
    @IntoMap
    @LazyClassKey(PremiumPackageViewModel.class)
    public static boolean provide() {
        return true;
    }
}
