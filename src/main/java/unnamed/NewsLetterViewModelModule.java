/*
 * Dagger module that contributes the value true to a multibound map entry, keyed lazily by the
 * NewsLetterViewModel class.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class NewsLetterViewModelModule {
    @Provides
    @IntoMap
    @LazyClassKey(NewsLetterViewModel.class)
    public static boolean provide() {
        return true;
    }
}
