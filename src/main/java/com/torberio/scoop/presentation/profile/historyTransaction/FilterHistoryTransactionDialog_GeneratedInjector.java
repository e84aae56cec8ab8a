package com.torberio.scoop.presentation.profile.historyTransaction;

/**
 * Lets the injector fill the injected members of a FilterHistoryTransactionDialog instance.
 */
public interface FilterHistoryTransactionDialog_GeneratedInjector {
  void injectFilterHistoryTransactionDialog(FilterHistoryTransactionDialog filterHistoryTransactionDialog);
}
