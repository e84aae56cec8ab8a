package com.torberio.scoop.presentation.profile.historyTransaction.detail;

/**
 * Lets the injector fill the injected members of a DetailHistoryTransactionDialog instance.
 */
public interface DetailHistoryTransactionDialog_GeneratedInjector {
  void injectDetailHistoryTransactionDialog(DetailHistoryTransactionDialog detailHistoryTransactionDialog);
}
