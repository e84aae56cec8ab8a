/*
 * Fetches a publication's navigation and flattens its first table of contents into a level-tagged
 * list stored on the activity. The TOC menu entry is shown only when that list is non-empty.
 */
package com.torberio.scoop.presentation.telnetroReader

import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.base.NavigationCollectionType
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem

suspend fun TelnetroReaderActivity.loadPublicationNavigationData(publication: ReaderPublication) {
    val result = publication.fetchPublicationNavigation()

    // On failure, tocItems and the menu visibility are left unchanged.
    if (result is TelnetroResult.Success) {
        // The first TOC collection, flattened depth-first; top-level items get level 0.
        tocItems = result.data.navigationCollections
            .firstOrNull { it.type == NavigationCollectionType.TOC }?.children.orEmpty()
            .flatMap { it.toTocItems(0) }
            .toCollection(ArrayList())

        tocMenuItem?.isVisible = tocItems.isNotEmpty()
    }

}

/**
 * Each item comes before its descendants, so a chapter with two sections yields levels 0, 1, 1 in
 * that order.
 */
private fun ReaderPublicationNavigationItem.toTocItems(level: Int): List<NavigationItem> =
    listOf(NavigationItem(title = textContent, locatorSelector = locator.selectors, sourceUrl = locator.sourceUrl, level = level)) +
        children.flatMap { it.toTocItems(level + 1) }
