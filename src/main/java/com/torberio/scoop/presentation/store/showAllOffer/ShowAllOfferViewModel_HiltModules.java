/*
 * Registers ShowAllOfferViewModel in Hilt's view-model maps under a lazily resolved class key.
 * BindsModule puts the view model, typed as ViewModel, into a map keyed by its class. KeyModule
 * puts true under the same key to record that the binding exists.
 */
package com.torberio.scoop.presentation.store.showAllOffer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShowAllOfferViewModel_HiltModules {
  private ShowAllOfferViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShowAllOfferViewModel.class)
    public abstract ViewModel binds(ShowAllOfferViewModel vm);
  }


  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShowAllOfferViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
