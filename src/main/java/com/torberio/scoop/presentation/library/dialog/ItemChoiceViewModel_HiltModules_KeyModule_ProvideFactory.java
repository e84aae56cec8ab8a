/*
 * Wraps KeyModule.provide() as a Factory of Boolean, so get() boxes the constant it returns, and
 * create() hands back one shared instance.
 */
package com.torberio.scoop.presentation.library.dialog;

import dagger.internal.Factory;

public final class ItemChoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ItemChoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ItemChoiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder delays building the instance until create() first touches it, and class
     * initialisation yields a single copy.
     */
    private static final ItemChoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemChoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
