/*
 * Declares the library screen: listing LibraryItems, removal dialogs, audiobook playback, login,
 * empty and error states.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.local.model.LibraryItem;

import java.util.List;

public interface LibraryView {

    void showMoreItems();
    void showLoginView();
    /**
     * Receives the last visible position alongside the items.
     */
    void showLibraryItems(List<LibraryItem> items, int lastVisibleItemPosition);
    void showRemoveItemDialog(LibraryItem libraryItem);
    void showEmptyItems();
    void playAudioBook(Long bookId);
    void setRefreshingFalse();
    void showErrorDialog(String message);
    void onNewItemInserted();
}
