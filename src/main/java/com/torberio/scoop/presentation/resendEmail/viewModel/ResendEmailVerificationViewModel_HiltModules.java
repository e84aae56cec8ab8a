/*
 * Adds ResendEmailVerificationViewModel to two class-keyed Dagger map multibindings. KeyModule
 * puts a true Boolean under the class key as a marker. BindsModule binds the concrete view model
 * to the ViewModel type under that same key, so the two maps share one @LazyClassKey value.
 */
package com.torberio.scoop.presentation.resendEmail.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResendEmailVerificationViewModel_HiltModules {
  private ResendEmailVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ResendEmailVerificationViewModel.class)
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
    @LazyClassKey(ResendEmailVerificationViewModel.class)
    public abstract ViewModel binds(ResendEmailVerificationViewModel vm);

    private BindsModule() {
    }
  }
}
