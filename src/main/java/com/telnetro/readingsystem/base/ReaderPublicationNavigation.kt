package com.telnetro.readingsystem.base

/**
 * Builds a map of navigation items from the navigation collections, where the key is the navigation item's ID.
 *
 * This function recursively traverses the structure of navigation collections and flattens the hierarchy
 * of navigation items into a single map for lookup by their IDs.
 */
public fun ReaderPublicationNavigation.buildNavigationItemsMap(): Map<Int, ReaderPublicationNavigationItem> {
    // Only collection children and their descendants are keyed. If two items share an id,
    // associateBy keeps the last one.
    return this.navigationCollections
        .flatMap { collection -> collection.children.flatMap { child -> child.getNavigationItems() } }
        .associateBy { it.id }
}

/**
 * Collects a flattened list including this navigation item and all its descendants.
 *
 * This function recursively traverses the hierarchy of navigation items, starting from the current item,
 * and returns a flat list that includes the item itself and all nested children.
 */
public fun ReaderPublicationNavigationItem.getNavigationItems(): List<ReaderPublicationNavigationItem> {
    // Pre-order, e.g. A(B(C), D) gives A, B, C, D.
    return listOf(this) + this.children.flatMap { it.getNavigationItems() }
}
