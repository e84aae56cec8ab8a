/*
 * Puts the value true into a Dagger map under a lazy class key for RequestContentViewModel.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.requestcontent.RequestContentViewModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class RequestContentModule {
  @Provides
  @IntoMap
  @LazyClassKey(RequestContentViewModel.class)
  public static boolean provide() {
    return true;
  }
}
