/*
 * Declares a paged inspiration list: showing a DetailItem batch, appending more, removing progress
 * rows, and loading or no-connection states. Error methods are overloaded to take text either as a
 * String or as an int.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.detail.DetailItem;

public interface InspirationView {

    void showInspirationItems(DetailItem item);
    void showMoreItems();
    void removeProgressBarItemViews();
    void showLoadingViews();
    void hideLoadingViews();
    void showNoConnectionSnackBar(String message);
    void showNoConnectionSnackBar(int message);
    void showNoConnectionView(int noConnectionTitle, String errorMessage);
    void showNoConnectionView(int noConnectionTitle, int strRId);
    void hideNoConnectionView();
}
