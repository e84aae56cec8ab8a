/*
 * Declares one entry point that takes a HistoryTransactionFragment instance for member injection.
 */
package com.torberio.scoop.presentation.profile.historyTransaction.fragment;

public interface HistoryTransactionFragment_GeneratedInjector {
  void injectHistoryTransactionFragment(HistoryTransactionFragment historyTransactionFragment);
}
