/*
 * Dagger module that contributes true into a map multibinding keyed lazily by the
 * ReaderCoreViewModel class.
 */
package unnamed;

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class ReaderCoreViewModelModule {
    @Provides
    @IntoMap
    @LazyClassKey(ReaderCoreViewModel.class)
    public static boolean provide() {
        return true;
    }
}
