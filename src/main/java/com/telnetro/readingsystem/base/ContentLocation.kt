package com.telnetro.readingsystem.base

import com.telnetro.core.io.TelnetroResult

/**
 * A content location contains one or multiple reader documents that can be represented as a start location, an end
 * location or a range.
 */
public interface ContentLocation {
    /**
     * The current locator representing this content location.
     *
     */
    public val locator: com.telnetro.core.locator.SimpleLocatorData
    /**
     * Each operation below is declared twice. One form is a suspend function that returns
     * TelnetroResult. The other takes onSuccess and onError callbacks, and its onSuccess still
     * receives a TelnetroResult rather than a bare value. Callers of the callback form must
     * therefore check the result passed to onSuccess as well as handle the Throwable passed to
     * onError. Most operations accept either a SimpleLocatorData or a
     * ReaderPublicationNavigationItem, and each overload has the same meaning for both argument
     * kinds. collapseToStart and collapseToEnd return a new ContentLocation rather than a Boolean,
     * and createRangeTo uses this location as the start of the range.
     */
    public val contentResolver: ContentLocationContentResolver

    /**
     * Create a collapsed content location at the start location of this range.
     *
     */
    public suspend fun collapseToStart(): com.telnetro.core.io.TelnetroResult<ContentLocation>

    /**
     * Create a collapsed content location at the end location of this range.
     *
     */
    public suspend fun collapseToEnd(): com.telnetro.core.io.TelnetroResult<ContentLocation>

    /**
     * Create a content location representing a range between this content location and the end location.
     *
     */
    public suspend fun createRangeTo(
        endLocation: com.telnetro.core.locator.SimpleLocatorData,
    ): com.telnetro.core.io.TelnetroResult<ContentLocation>

    /**
     * Create a content location representing a range between this content location and the end location.
     *
     */
    public suspend fun createRangeTo(
        endLocation: ReaderPublicationNavigationItem,
    ): com.telnetro.core.io.TelnetroResult<ContentLocation>

    /**
     * Fetch all content block targets contained in this content location.
     *
     */
    public suspend fun fetchContentBlockTargets(
        fetchMode: ContentBlockTargetFetchMode,
    ): com.telnetro.core.io.TelnetroResult<List<ContentBlockTarget>>

    /**
     * Fetch navigation items that reference content within this content location.
     *
     */
    public suspend fun fetchNavigationItemReferences(
        options: FetchNavigationItemReferencesOptions,
    ): com.telnetro.core.io.TelnetroResult<FetchNavigationItemReferencesResult>

    /**
     * Fetch reader documents contained in this content location.
     *
     */
    public suspend fun fetchReaderDocuments(): com.telnetro.core.io.TelnetroResult<List<ReaderDocument>>

    /**
     * Check if this content location contains a content block target represented by the provided locator.
     *
     */
    public suspend fun contains(
        otherLocation: com.telnetro.core.locator.SimpleLocatorData,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * Check if this content location contains a content block target represented by the provided reader publication
     * navigation item.
     *
     */
    public suspend fun contains(
        otherLocation: ReaderPublicationNavigationItem,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * Check if this content location intersects with a content block target represented by the provided locator.
     *
     */
    public suspend fun intersects(
        otherLocation: com.telnetro.core.locator.SimpleLocatorData,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * Check if this content location intersects with a content block target represented by the provided reader
     * publication navigation item.
     *
     */
    public suspend fun intersects(
        otherLocation: ReaderPublicationNavigationItem,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * Check if this location equals the provided locator.
     *
     */
    public suspend fun equalsLocator(
        otherLocation: com.telnetro.core.locator.SimpleLocatorData,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * Check if this location equals the provided reader publication navigation item.
     *
     */
    public suspend fun equalsLocator(
        otherLocation: ReaderPublicationNavigationItem,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * Check if this content location is after another content block target represented by the provided locator.
     *
     */
    public suspend fun isAfter(
        otherLocation: com.telnetro.core.locator.SimpleLocatorData,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * Check if this content location is after another content block target represented by the provided reader
     * publication navigation item.
     *
     */
    public suspend fun isAfter(
        otherLocation: ReaderPublicationNavigationItem,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * Check if this content location is before another content block target represented by the provided locator.
     *
     */
    public suspend fun isBefore(
        otherLocation: com.telnetro.core.locator.SimpleLocatorData,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * Check if this content location is before another content block target represented by the provided reader
     * publication navigation item.
     *
     */
    public suspend fun isBefore(
        otherLocation: ReaderPublicationNavigationItem,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * @see [collapseToStart]
     *
     */
    public fun collapseToStart(
        onSuccess: (TelnetroResult<ContentLocation>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [collapseToEnd]
     *
     */
    public fun collapseToEnd(
        onSuccess: (TelnetroResult<ContentLocation>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [createRangeTo]
     *
     */
    public fun createRangeTo(
        endLocation: com.telnetro.core.locator.SimpleLocatorData,
        onSuccess: (TelnetroResult<ContentLocation>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [createRangeTo]
     *
     */
    public fun createRangeTo(
        endLocation: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<ContentLocation>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [fetchNavigationItemReferences]
     *
     */
    public fun fetchNavigationItemReferences(
        options: FetchNavigationItemReferencesOptions,
        onSuccess: (TelnetroResult<FetchNavigationItemReferencesResult>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [fetchReaderDocuments]
     *
     */
    public fun fetchReaderDocuments(
        onSuccess: (TelnetroResult<List<ReaderDocument>>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [contains]
     *
     */
    public fun contains(
        otherLocation: com.telnetro.core.locator.SimpleLocatorData,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [contains]
     *
     */
    public fun contains(
        otherLocation: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [intersects]
     *
     */
    public fun intersects(
        otherLocation: com.telnetro.core.locator.SimpleLocatorData,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [intersects]
     *
     */
    public fun intersects(
        otherLocation: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [equalsLocator]
     *
     */
    public fun equalsLocator(
        otherLocation: com.telnetro.core.locator.SimpleLocatorData,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [equalsLocator]
     *
     */
    public fun equalsLocator(
        otherLocation: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [isAfter]
     *
     */
    public fun isAfter(
        otherLocation: com.telnetro.core.locator.SimpleLocatorData,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [isAfter]
     *
     */
    public fun isAfter(
        otherLocation: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [isBefore]
     *
     */
    public fun isBefore(
        otherLocation: com.telnetro.core.locator.SimpleLocatorData,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [isBefore]
     *
     */
    public fun isBefore(
        otherLocation: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

}
