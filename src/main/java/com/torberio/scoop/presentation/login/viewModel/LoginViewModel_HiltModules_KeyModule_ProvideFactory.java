/*
 * Dagger factory that yields the Boolean from LoginViewModel_HiltModules.KeyModule.provide(),
 * through a static call or get().
 */
package com.torberio.scoop.presentation.login.viewModel;

import dagger.internal.Factory;

public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Returns one shared instance, which the JVM creates when InstanceHolder is first initialized.
   */
  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    // Not cached; each call asks the key module again.
    return provide();
  }

  public static final class InstanceHolder {
    static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
