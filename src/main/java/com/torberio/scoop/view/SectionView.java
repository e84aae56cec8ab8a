/*
 * Declares a paged section screen that can show or reload items, open filter and sort screens, and
 * report empty or loaded states.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.detail.DetailItem;

public interface SectionView {

  void showItems(DetailItem item);
  void reloadItems(DetailItem item);
  void showNoConnectionView(int buttonTitle, String errorMessage);
  void showNoConnectionSnackBar(String errorMessage);
  void hideNoConnectionView();
  void showLoadingViews();
  void hideLoadingViews();
  void removeProgressBarItemViews();
  void onLoadMore();
  void showFilterActivity();
  void showSortActivity();
  /**
   * Takes page and limit as ints, so the paged request is expressed on the screen side.
   */
  void requestItems(int page, int limit);
  void showEmptyItems();
  void setLoaded();
}
