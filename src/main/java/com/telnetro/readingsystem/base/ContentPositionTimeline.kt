package com.telnetro.readingsystem.base

import com.telnetro.core.io.TelnetroResult

/**
 * Positions are integers measured in unit. For example, with PAGES, position 3 is a page index and
 * fetchLocatorAsRange(2, 5) spans a run of pages. fetchTimelinePositions and
 * fetchTimelinePositionsForNavigationItems wrap a list of per-entry TelnetroResult values in an
 * outer result. This lets a single locator fail to resolve while the batch as a whole still
 * succeeds, so callers must check every entry. An empty input list gives an outer result holding
 * an empty list. Every suspend function has a callback twin whose onSuccess receives the same
 * TelnetroResult type. serializedData is a String holding the timeline's serialized form.
 */
public interface ContentPositionTimeline {
    /**
     * A list of reader documents that is contained within the content position timeline.
     *
     */
    public val readerDocuments: List<ReaderDocument>
    /**
     * The length of the content position timeline.
     *
     */
    public val length: Int
    /**
     * The unit of the positions in the content position timeline.
     *
     */
    public val unit: ContentPositionTimelineUnit
    /**
     * The serialized data of the content position timeline.
     *
     */
    public val serializedData: String

    /**
     * Fetch the locator representing the specified timeline position.
     *
     */
    public suspend fun fetchLocator(
        timelinePosition: Int,
    ): com.telnetro.core.io.TelnetroResult<com.telnetro.core.locator.SimpleLocatorData>

    /**
     * Fetch the locator representing the range of the specified timeline positions.
     *
     */
    public suspend fun fetchLocatorAsRange(
        start: Int,
        end: Int,
    ): com.telnetro.core.io.TelnetroResult<com.telnetro.core.locator.SimpleLocatorData>

    /**
     * Fetch the timeline position for the target represented by the provided locator.
     *
     */
    public suspend fun fetchTimelinePosition(
        locator: com.telnetro.core.locator.SimpleLocatorData,
    ): com.telnetro.core.io.TelnetroResult<Int>

    /**
     * Fetch the timeline position for the target represented by the provided reader publication navigation item.
     *
     */
    public suspend fun fetchTimelinePosition(
        navigationItem: ReaderPublicationNavigationItem,
    ): com.telnetro.core.io.TelnetroResult<Int>

    /**
     * Fetch multiple timeline positions for the provided locators.
     *
     */
    public suspend fun fetchTimelinePositions(
        locators: List<com.telnetro.core.locator.SimpleLocatorData>,
    ): com.telnetro.core.io.TelnetroResult<List<TelnetroResult<Int>>>

    /**
     * Fetch multiple timeline positions for the provided list of [navigationItems].
     *
     */
    public suspend fun fetchTimelinePositionsForNavigationItems(
        navigationItems: List<ReaderPublicationNavigationItem>,
    ): com.telnetro.core.io.TelnetroResult<List<TelnetroResult<Int>>>

    /**
     * Fetch the timeline position range for the target represented by the provided locator.
     *
     */
    public suspend fun fetchTimelineRange(
        locator: com.telnetro.core.locator.SimpleLocatorData,
    ): com.telnetro.core.io.TelnetroResult<com.telnetro.core.base.IntegerRange>

    /**
     * Fetch the timeline position range for the target represented by the provided reader publication navigation item.
     *
     */
    public suspend fun fetchTimelineRange(
        navigationItem: ReaderPublicationNavigationItem,
    ): com.telnetro.core.io.TelnetroResult<com.telnetro.core.base.IntegerRange>

    /**
     * Check if the content position timeline intersects with the target represented by the provided locator.
     *
     */
    public suspend fun intersectsLocator(
        locator: com.telnetro.core.locator.SimpleLocatorData,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * Check if the content position timeline intersects with the target represented by the provided reader
     * publication navigation item.
     *
     */
    public suspend fun intersectsLocator(
        navigationItem: ReaderPublicationNavigationItem,
    ): com.telnetro.core.io.TelnetroResult<Boolean>

    /**
     * @see [fetchLocator]
     *
     */
    public fun fetchLocator(
        timelinePosition: Int,
        onSuccess: (TelnetroResult<com.telnetro.core.locator.SimpleLocatorData>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [fetchLocatorAsRange]
     *
     */
    public fun fetchLocatorAsRange(
        start: Int,
        end: Int,
        onSuccess: (TelnetroResult<com.telnetro.core.locator.SimpleLocatorData>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [fetchTimelinePosition]
     *
     */
    public fun fetchTimelinePosition(
        locator: com.telnetro.core.locator.SimpleLocatorData,
        onSuccess: (TelnetroResult<Int>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [fetchTimelinePosition]
     *
     */
    public fun fetchTimelinePosition(
        navigationItem: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<Int>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [fetchTimelinePositions]
     *
     */
    public fun fetchTimelinePositions(
        locators: List<com.telnetro.core.locator.SimpleLocatorData>,
        onSuccess: (TelnetroResult<List<TelnetroResult<Int>>>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [fetchTimelinePositionsForNavigationItems]
     *
     */
    public fun fetchTimelinePositionsForNavigationItems(
        navigationItems: List<ReaderPublicationNavigationItem>,
        onSuccess: (TelnetroResult<List<TelnetroResult<Int>>>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [fetchTimelineRange]
     *
     */
    public fun fetchTimelineRange(
        locator: com.telnetro.core.locator.SimpleLocatorData,
        onSuccess: (TelnetroResult<com.telnetro.core.base.IntegerRange>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [fetchTimelineRange]
     *
     */
    public fun fetchTimelineRange(
        navigationItem: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<com.telnetro.core.base.IntegerRange>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [intersectsLocator]
     *
     */
    public fun intersectsLocator(
        locator: com.telnetro.core.locator.SimpleLocatorData,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * @see [intersectsLocator]
     *
     */
    public fun intersectsLocator(
        navigationItem: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    )

}
