/*
 * Declares a paged premium item screen with loading, empty, no-connection and loaded states.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.detail.DetailItem;

public interface PremiumView {

  void showPremiumItems(DetailItem item);
  void showMoreItems();
  void removeProgressBarItemViews();
  void showLoadingViews();
  void hideLoadingViews();
  void showNoConnectionSnackBar(String message);
  void showNoConnectionView(int noConnectionTitle, String errorMessage);
  void hideNoConnectionView();
  void setLoaded();
  void showEmptyItems();
  /**
   * Takes only a boolean flag, unlike showPremiumItems which takes a DetailItem.
   */
  void showPremiumItemsAfterParentalChanged(boolean yes);
}
