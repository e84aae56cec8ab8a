/*
 * Registers StoreViewModel in Hilt's view-model maps under a lazily resolved class key.
 * BindsModule binds the view model as a ViewModel in a map keyed by its class. KeyModule maps the
 * same key to true, marking that a binding exists.
 */
package com.torberio.scoop.presentation.store.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoreViewModel_HiltModules {
  private StoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoreViewModel.class)
    public abstract ViewModel binds(StoreViewModel vm);
  }


  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoreViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
