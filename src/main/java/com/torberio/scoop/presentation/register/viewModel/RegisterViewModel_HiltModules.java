/*
 * Registers RegisterViewModel in two class-keyed Dagger map multibindings through @LazyClassKey.
 * KeyModule puts a true marker into a Boolean map, and BindsModule maps the same key to the
 * concrete view model bound as ViewModel.
 */
package com.torberio.scoop.presentation.register.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RegisterViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RegisterViewModel.class)
    public abstract ViewModel binds(RegisterViewModel vm);

    private BindsModule() {
    }
  }
}
