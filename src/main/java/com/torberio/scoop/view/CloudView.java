/*
 * Declares what a cloud item screen must support: toggling the no-connection and not-logged-in
 * views, loading more, resetting and showing CloudItem lists, and dialogs to remove or play a
 * single item.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.local.model.CloudItem;
import com.torberio.scoop.data.local.model.LibraryItem;

import java.util.List;

public interface CloudView {

    /**
     * Takes the int connection result together with the message, so the implementer gets both the
     * raw result and its text.
     */
    void setNoConnectionErrorViewVisible(int googleServiceConnectResult, String errorMessage);
    void setNoConnectionErrorViewGone();
    void setUserNotLoggedInViewVisible();
    void setUserNotLoggedInViewGone();
    void loadMoreItems(int size);
    void resetItems();
    void showCloudItem(List<CloudItem> items);
    void showRemoveItemDialog(LibraryItem item, int position);
    void showEmptyItems();
    void playAudioBook(long bookId);
    void showSnackbarNeedToRefresh();
    void showNoConnectionErrorSnackbar(String error);
    void showErrorDialog(String message);
    /**
     * Overload of showErrorDialog that adds an int selector beside the message.
     */
    void showErrorDialog(int which, String message);
    void notifyAdapter();

    void removeProgressBarView();
}
