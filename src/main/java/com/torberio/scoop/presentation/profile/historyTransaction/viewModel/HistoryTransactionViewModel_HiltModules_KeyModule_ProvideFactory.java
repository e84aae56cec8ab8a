/*
 * Exposes KeyModule.provide(), which always returns true, as a Factory<Boolean>; both get() and
 * the static provide delegate to it.
 */
package com.torberio.scoop.presentation.profile.historyTransaction.viewModel;

import dagger.internal.Factory;

public final class HistoryTransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HistoryTransactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HistoryTransactionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the single shared factory until create() first reads INSTANCE, and
   * JVM class initialization ensures that happens once.
   */
  private static final class InstanceHolder {
    private static final HistoryTransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryTransactionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
