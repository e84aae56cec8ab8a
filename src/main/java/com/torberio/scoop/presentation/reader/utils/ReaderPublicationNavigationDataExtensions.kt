/*
 * Reads the publication's navigation data into app NavigationItem values. getTableOfContents
 * flattens the first TOC collection into a depth-first list in which each entry is followed by its
 * descendants and tagged with its depth. getActiveTableOfContent returns the text of a top-level
 * entry found by id.
 */
package com.torberio.scoop.presentation.reader.utils

import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.telnetro.readingsystem.base.NavigationCollectionType
import com.telnetro.readingsystem.base.ReaderPublicationNavigationData
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItemData

fun ReaderPublicationNavigationData.getTableOfContents(): Array<NavigationItem> {
    val navigationItems = mutableListOf<NavigationItem>()
    val tocNavCollection = navigationCollections
        .firstOrNull { it.type == NavigationCollectionType.TOC }
    val navChildren = tocNavCollection?.children
    // A missing TOC collection or null children gives an empty array; top-level children start at
    // level 0.
    if (tocNavCollection != null && navChildren != null) {
        navChildren.forEach { item ->
            navigationItems.addAll(item.getNavigationItems(0))
        }
    }
    return navigationItems.toTypedArray()
}

fun ReaderPublicationNavigationData.getActiveTableOfContent(navItemId: Int): String {
    var content: String = emptyString()
    // This takes whichever TOC or LANDMARKS collection comes first and searches only its top-level
    // children. If several children share the id, the last one wins, and no match returns
    // emptyString().
    val navCollection =
        navigationCollections.firstOrNull { it.type == NavigationCollectionType.TOC || it.type == NavigationCollectionType.LANDMARKS }
    if (navCollection != null) {
        navCollection.children?.forEach { item ->
            if (item.id == navItemId) {
                content = item.textContent
            }
        }
    }
    return content
}

/**
 * This is a recursive pre-order walk: a root with children A and B, where A has child C, called
 * with level 0, gives root(0), A(1), C(2), B(1). A missing locator gives empty selectors and an
 * empty source URL.
 */
private fun ReaderPublicationNavigationItemData.getNavigationItems(level: Int): List<NavigationItem> {
    val selectors = this.locator?.selectors ?: emptyList()

    val sourceUrl = this.locator?.sourceUrl ?: ""

    val currentItem = NavigationItem(
        title = textContent,
        locatorSelector = selectors,
        sourceUrl = sourceUrl,
        level = level,
    )

    val childItems = mutableListOf<NavigationItem>()
    this.children.forEach { child ->
        childItems.addAll(child.getNavigationItems(level + 1))
    }

    return listOf(currentItem) + childItems
}
