/*
 * Serves the boolean that KeyModule contributes for CheckoutValidationViewModel, which is always
 * true, through one shared factory instance.
 */
package com.torberio.scoop.presentation.checkout.viewModel;

import dagger.internal.Factory;

public final class CheckoutValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckoutValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckoutValidationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates INSTANCE only when create first reads it, and JVM class
   * initialization runs that setup once across threads.
   */
  private static final class InstanceHolder {
    private static final CheckoutValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutValidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
