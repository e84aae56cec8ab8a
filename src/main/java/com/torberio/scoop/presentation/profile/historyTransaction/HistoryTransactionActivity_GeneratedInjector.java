/*
 * Declares one entry point that takes a HistoryTransactionActivity for member injection.
 */
package com.torberio.scoop.presentation.profile.historyTransaction;

public interface HistoryTransactionActivity_GeneratedInjector {
  void injectHistoryTransactionActivity(HistoryTransactionActivity historyTransactionActivity);
}
