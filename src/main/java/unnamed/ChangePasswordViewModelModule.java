/*
 * Dagger module that puts an entry into a multibound map under a lazy class key for the
 * change-password view model; the value provided is just true.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class ChangePasswordViewModelModule {
    @Provides
    @IntoMap
    @LazyClassKey(ChangePasswordViewModel.class)
    public static boolean provide() {
        return true;
    }
}
