/*
 * Registers CheckoutValidationViewModel, keyed by its class, in two Dagger map multibindings.
 * BindsModule puts the view model into a ViewModel map, and KeyModule puts true into a Boolean map
 * under that same key. The outer class only groups both modules.
 */
package com.torberio.scoop.presentation.checkout.validation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckoutValidationViewModel_HiltModules {
  private CheckoutValidationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckoutValidationViewModel.class)
    public abstract ViewModel binds(CheckoutValidationViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckoutValidationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
