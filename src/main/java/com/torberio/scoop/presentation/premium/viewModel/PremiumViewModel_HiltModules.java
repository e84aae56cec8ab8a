/*
 * Registers PremiumViewModel in two Dagger maps under one lazy class key. BindsModule maps the key
 * to the view model, exposed as a ViewModel. KeyModule maps the same key to the constant true.
 */
package com.torberio.scoop.presentation.premium.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PremiumViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two modules.
   */
  private PremiumViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PremiumViewModel.class)
    public abstract ViewModel binds(PremiumViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PremiumViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
