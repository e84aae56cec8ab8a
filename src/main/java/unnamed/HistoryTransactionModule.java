/*
 * Contributes a true entry to a Dagger map multibinding, keyed lazily by the
 * HistoryTransactionViewModel class, through a static provider.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class HistoryTransactionModule {
    @Provides
    @IntoMap
    @LazyClassKey(HistoryTransactionViewModel.class)
    public static boolean provide() {
        return true;
    }
}
