/*
 * Holds two Dagger modules that register ChangeProfileViewModel in maps keyed by its class.
 * BindsModule maps that key to the view model typed as ViewModel. KeyModule maps the same key to
 * true, marking the class as present.
 */
package com.torberio.scoop.presentation.profile.changeProfile.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeProfileViewModel_HiltModules {
  private ChangeProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangeProfileViewModel.class)
    public abstract ViewModel binds(ChangeProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangeProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
