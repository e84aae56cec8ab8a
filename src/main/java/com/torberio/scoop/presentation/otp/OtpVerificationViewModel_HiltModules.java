/*
 * Registers OtpVerificationViewModel in two Dagger maps under the same lazy class key. BindsModule
 * maps the key to the view model, exposed as a ViewModel. KeyModule maps the same key to the
 * constant true.
 */
package com.torberio.scoop.presentation.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtpVerificationViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules and is never instantiated.
   */
  private OtpVerificationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OtpVerificationViewModel.class)
    public abstract ViewModel binds(OtpVerificationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OtpVerificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
