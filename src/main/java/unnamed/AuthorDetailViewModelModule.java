/*
 * Dagger module that adds the value true to a map multibinding, under a lazy class key for
 * AuthorDetailViewModel.
 */
package unnamed;

import com.torberio.scoop.presentation.author.AuthorDetailViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class AuthorDetailViewModelModule {
   @Provides
   @IntoMap
   @LazyClassKey(
      AuthorDetailViewModel.class
   )
   public static boolean provide() {
      return true;
   }
}
