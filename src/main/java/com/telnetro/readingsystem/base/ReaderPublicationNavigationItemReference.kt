package com.telnetro.readingsystem.base

/**
 * Represents a reference to a specific item within a navigation collection of a publication.
 *
 * The `ReaderPublicationNavigationItemReference` object contains information about a
 * navigation item and its location within the navigation collection structure of the publication.
 */
public data class ReaderPublicationNavigationItemReference(
    /**
     * Index of the [ReaderDocument] in the [ReaderPublication.spine] containing this navigation item.
     */
    val readerDocumentIndexInSpine: Int,
    /**
     * The navigation item that is referenced
     */
    val navigationItem: ReaderPublicationNavigationItem,
    /**
     * The navigation collection that contains the navigation item
     */
    val navigationCollection: ReaderPublicationNavigationCollection,
) {
    /**
     * Index of the navigation collection containing the navigation item.
     */
    val collectionIndex: Int = navigationCollection.index

    /**
     * The type of the navigation collection.
     */
    val collectionType: NavigationCollectionType = navigationCollection.type

    /**
     * ID of the referenced navigation item.
     *
     * This property is derived from the `navigationItem` property.
     */
    val navigationItemId: Int = navigationItem.id
}
