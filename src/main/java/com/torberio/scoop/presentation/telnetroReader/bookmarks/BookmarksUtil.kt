/*
 * Saves and removes reader bookmarks through a new LibraryItemManager on each call. Removal needs
 * only the edition id and page, not the URL or selectors.
 */
package com.torberio.scoop.presentation.telnetroReader.bookmarks

import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager

object BookmarksUtil {

    fun saveBookmarks(editionId: Long, sourceUrl: String, selectors: String, page: Int) {
        LibraryItemManager().addTelnetroBookmarkPage(
                editionId,
                sourceUrl,
                selectors,
                page
        )
    }

    fun deleteBookmarks(editionId: Long, page: Int) {
        LibraryItemManager().removeTelnetroBookmarkPage(
                editionId,
                page
        )
    }

}
