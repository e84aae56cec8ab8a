/*
 * Holds two Dagger modules that register DetailProductViewModel in maps keyed by its class through
 * LazyClassKey; the private constructor keeps the outer class from being instantiated.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailProductViewModel_HiltModules {
  private DetailProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected view model to the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DetailProductViewModel.class)
    public abstract ViewModel binds(DetailProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DetailProductViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
