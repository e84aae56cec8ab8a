/*
 * Supplies the boolean from KeyModule.provide as a Dagger Factory, using one shared factory
 * instance.
 */
package com.torberio.scoop.presentation.store.showAllOffer.viewModel;

import dagger.internal.Factory;

public final class ShowAllOfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to the module method, so the result is always true.
    return provide();
  }

  public static ShowAllOfferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShowAllOfferViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Because the holder is initialised on first access, the single factory is created lazily, and
   * JVM class-initialisation rules keep its creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ShowAllOfferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowAllOfferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
