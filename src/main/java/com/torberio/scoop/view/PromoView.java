/*
 * Declares a paged promo item screen with loading, no-connection and progress-row handling.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.detail.DetailItem;

public interface PromoView {

  void showLoadingViews();

  void showNoConnectionView(int messageId, String message);

  void showNoConnectionSnackBar(String message);

  void showPromoItems(DetailItem detailItem);

  void showMoreItems();

  void hideLoadingViews();

  void hideNoConnectionView();

  void removeProgressBarItemViews();
}
