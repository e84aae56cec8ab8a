/*
 * Declares the search result screen: showing a DetailItem, loading more, loading and no-connection
 * states, and a parental control alert.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.detail.DetailItem;

public interface SearchResultView {

  void showSearchResult(DetailItem detailItem);

  void removeProgressBarItemViews();

  void showLoadingViews();

  void showNoConnectionSnackBar(String message);

  void showNoConnectionView(int noConnectionTitle, String errorMessage);

  void hideLoadingViews();

  void hideNoConnectionView();

  void showParentalControlAlert();

  void loadMore();
}
