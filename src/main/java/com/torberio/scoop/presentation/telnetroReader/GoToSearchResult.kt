/*
 * Moves the reader view to the location of a chosen search result.
 */
package com.torberio.scoop.presentation.telnetroReader

import com.telnetro.readingsystem.base.SearchResultItem

suspend fun TelnetroReaderActivity.searchResultNavigation(item: SearchResultItem) {
    readerView.goTo(item.locator)
}
