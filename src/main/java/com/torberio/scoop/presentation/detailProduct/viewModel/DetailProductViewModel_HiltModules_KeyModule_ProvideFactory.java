/*
 * Supplies the KeyModule's boolean through one shared stateless factory, with each get delegating
 * to the module's static provide.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel;

import dagger.internal.Factory;

public final class DetailProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DetailProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetailProductViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, and JVM class initialization makes
   * that happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final DetailProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
