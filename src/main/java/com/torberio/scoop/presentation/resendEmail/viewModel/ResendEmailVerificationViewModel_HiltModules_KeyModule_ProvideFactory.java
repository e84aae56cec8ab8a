/*
 * Supplies the Boolean marker from ResendEmailVerificationViewModel_HiltModules.KeyModule as a
 * Dagger Factory. Both get() and the static provide() delegate to KeyModule.provide(), which
 * returns true.
 */
package com.torberio.scoop.presentation.resendEmail.viewModel;

import dagger.internal.Factory;

public final class ResendEmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResendEmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResendEmailVerificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class creates the single factory lazily, on first use, and every create() call
   * shares that one instance.
   */
  private static final class InstanceHolder {
    private static final ResendEmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResendEmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
