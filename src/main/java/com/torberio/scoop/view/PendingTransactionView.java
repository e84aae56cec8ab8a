/*
 * Declares the pending-transaction list screen with status and no-connection states.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction;

import java.util.List;

public interface PendingTransactionView {

  /**
   * Receives total, perPage, page and adapterSize alongside the batch; reloadPendingTransactions
   * passes only the list and total.
   */
  void showPendingTransactions(List<NewTransaction> pendingTransactions, int total, int perPage,
      int page, int adapterSize);

  void showStatusView(String errorMessage);

  void reloadPendingTransactions(List<NewTransaction> pendingTransactions, int total);

  void showNoConnectionView(int buttonTitle, String errorMessage);

  void hideNoConnectionView();
}
