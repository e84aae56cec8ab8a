/*
 * Groups navigation item references into three lists: those after, those before, and those within
 * the range.
 */
package com.telnetro.readingsystem.base

public data class FetchNavigationItemReferencesResult(
    public val itemsAfter: List<ReaderPublicationNavigationItemReference>,
    public val itemsBefore: List<ReaderPublicationNavigationItemReference>,
    public val itemsInRange: List<ReaderPublicationNavigationItemReference>
)
