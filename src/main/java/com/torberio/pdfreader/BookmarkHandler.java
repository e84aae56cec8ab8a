/*
 * Writes and removes page bookmarks through LibraryItemManager. In two-page mode the given number
 * is a spread index, and each spread is mapped to a left and right page with calculateLeftPage.
 * setTotalPage must be called first so that the last spread is recognised; totalPage stays 0 until
 * then.
 */
package com.torberio.pdfreader;

import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;

public class BookmarkHandler {

    private int totalPage;

    public void saveBookmarkToDB(boolean twoPageMode, long bookId, int pageNumber) {
        if(twoPageMode) {
            int first = calculateLeftPage(pageNumber);
            int second = first + 1;
            // Spread 0 gives first = -1 and second = 0, so only page 0 is stored.
            if(pageNumber==0) {
                deleteBookmark(bookId, second);
                addBookmark(bookId, second);
            } else if(pageNumber == totalPage-1) {
                deleteBookmark(bookId, first);
                addBookmark(bookId, first);
            } else {
                // Deleting each page before adding it means a spread saved twice goes through the
                // same remove-then-add steps for both pages.
                deleteBookmark(bookId, first);
                deleteBookmark(bookId, second);
                addBookmark(bookId, first);
                addBookmark(bookId, second);
            }
        } else {
            addBookmark(bookId, pageNumber);
        }
    }

    public void deleteBookmarkFromDB(boolean twoPageMode, long bookId, int pageNumber) {
        if(twoPageMode) {
            int first = calculateLeftPage(pageNumber);
            int second = first + 1;
            deleteBookmark(bookId, first);
            deleteBookmark(bookId, second);
        } else {
            deleteBookmark(bookId, pageNumber);
        }
    }

    private void addBookmark(long bookId, int pageNumber) {
        LibraryItemManager itemManager = new LibraryItemManager();
        itemManager.addBookmarkPage(bookId, pageNumber);
    }

    private void deleteBookmark(long bookId, int pageNumber) {
        // A new manager is created for every single add or remove.
        LibraryItemManager itemManager = new LibraryItemManager();
        itemManager.removeBookmarkPage(bookId, pageNumber);
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Maps spread index p to its left page 2p-1. For example, spread 3 gives pages 5 and 6, and
     * spread 0 gives -1.
     */
    public int calculateLeftPage(int page) {
        return (2*page) - 1;
    }
}
