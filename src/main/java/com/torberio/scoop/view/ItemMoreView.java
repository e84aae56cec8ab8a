/*
 * Declares a paged item screen that receives each finished request as a DetailItem and toggles
 * loading and no-connection views.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.detail.DetailItem;

public interface ItemMoreView {

  void showLoadingViews();

  void hideLoadingViews();

  void showNoConnectionView(int errorTitle, String errorMessage);

  void showNoConnectionSnackBar(String message);

  void hideNoConnectionView();

  void onRequestItemMoreFinish(DetailItem detailItem);

  void showMoreItems();

  void removeProgressBarItemViews();
}
