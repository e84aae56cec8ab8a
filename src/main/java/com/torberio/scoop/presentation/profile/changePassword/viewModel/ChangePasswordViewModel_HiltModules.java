/*
 * Holds two Dagger modules that register ChangePasswordViewModel in maps keyed by its class.
 * BindsModule maps that key to the view model typed as ViewModel. KeyModule maps the same key to
 * true, marking the class as present.
 */
package com.torberio.scoop.presentation.profile.changePassword.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangePasswordViewModel.class)
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangePasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
