/*
 * Declares an owned-items screen with separate show and hide pairs for user information, refresh,
 * loading and content views, plus login, empty and error states.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.detail.Detail;

import java.util.List;

public interface MyCollectionView {

  /**
   * Like showOwnedItems, takes the Detail list with an int purchasedItems count.
   */
  void onDataChanged(List<Detail> details, int purchasedItems);

  void showUserInformationViews();

  void hideUserInformationViews();

  void showRefreshLayoutViews();

  void hideRefreshLayoutViews();

  void showOwnedItems(List<Detail> details, int purchasedItems);

  void showMoreItems();

  void showLoadingViews();

  void hideLoadingViews();

  void hideContentViews();

  void showContentViews();

  void showErrorDialog(String message);

  void showLoginViews();

  void showEmptyItems();

  void removeProgressBarItemViews();

  void setLoaded();
}
