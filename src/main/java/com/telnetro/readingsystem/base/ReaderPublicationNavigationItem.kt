package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData

/**
 * Represents a single item in the navigation structure of a publication.
 */
public interface ReaderPublicationNavigationItem {
    /**
     * Unique identifier of this item.
     */
    public val id: Int

    /**
     * Parent id of this item. Null means this is a top-level item.
     */
    public val parentId: Int?

    /**
     * Reference to the source resource in the publication
     */
    public val href: String

    /**
     * Text representation of this item.
     */
    public val textContent: String

    /**
     * Locator for this item, providing a position in the publication.
     */
    public val locator: SimpleLocatorData

    /**
     * Child navigation items.
     */
    public val children: List<ReaderPublicationNavigationItem>

    /**
     * Whether this navigation item targets a [ReaderDocument] in the spine.
     */
    public val isTargetingReaderDocumentInSpine: Boolean
}
