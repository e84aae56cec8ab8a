/*
 * Holds two Dagger modules that register ShowAllOfferViewModel under a lazy class key. BindsModule
 * puts the view model into a map of ViewModel objects. KeyModule puts true into a boolean map
 * under the same key. The outer class and both modules have private constructors, so none of them
 * is instantiated.
 */
package com.torberio.scoop.presentation.store.showAllOffer.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShowAllOfferViewModel_HiltModules {
  private ShowAllOfferViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShowAllOfferViewModel.class)
    public abstract ViewModel binds(ShowAllOfferViewModel vm);
  }

  @Module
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
