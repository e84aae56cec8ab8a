/*
 * Dagger module that puts a true entry into a multibound map, keyed lazily by the AuthViewModel
 * class.
 */
package unnamed;

import com.torberio.scoop.presentation.auth.AuthViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class AuthViewModelModule {
    @LazyClassKey(AuthViewModel.class)
    @IntoMap
    @Provides
    public static boolean provide() {
        return true;
    }
}
