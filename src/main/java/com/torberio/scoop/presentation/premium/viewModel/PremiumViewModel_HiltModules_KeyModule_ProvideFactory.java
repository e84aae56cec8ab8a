/*
 * Supplies the constant true that KeyModule registers for PremiumViewModel, boxed as a Boolean
 * when read through get.
 */
package com.torberio.scoop.presentation.premium.viewModel;

import dagger.internal.Factory;

public final class PremiumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PremiumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PremiumViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: Java creates the single instance lazily and thread-safely the first time create
   * touches InstanceHolder, so every create call returns the same object.
   */
  private static final class InstanceHolder {
    private static final PremiumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
