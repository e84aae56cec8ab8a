package com.telnetro.readingsystem.base

/** The navigation of a publication: its table of contents, landmarks and page lists. */
public interface ReaderPublicationNavigation {
    public val navigationCollections: List<ReaderPublicationNavigationCollection>

    /** The item with this id in any collection, or null. */
    public fun getNavigationItemById(navigationItemId: Int): ReaderPublicationNavigationItem?
}

/** One navigation collection (for example the table of contents) with its top-level items. */
public interface ReaderPublicationNavigationCollection {
    public val children: List<ReaderPublicationNavigationItem>
    public val index: Int
    public val title: String?
    public val type: NavigationCollectionType
}

/** The navigation as the publication hands it out (fetchPublicationNavigation). */
public typealias ReaderPublicationNavigationData = ReaderPublicationNavigation

/** One navigation item as the publication hands it out. */
public typealias ReaderPublicationNavigationItemData = ReaderPublicationNavigationItem
