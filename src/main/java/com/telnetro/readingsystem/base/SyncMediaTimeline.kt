package com.telnetro.readingsystem.base

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData

/**
 * Each fetch operation comes in two forms: a suspend function returning TelnetroResult, and a
 * callback form that reports through onSuccess or onError. Offsets are approximate in both
 * directions, so converting a position to milliseconds and back need not give the same position.
 */
interface SyncMediaTimeline {
    /**
     * Approximate duration measured in milliseconds.
     */
    val approximateDurationMs: Int

    /**
     * List of media object references used by this timeline.
     */
    val mediaObjects: List<SyncMediaObjectData>

    /**
     * The current [ReaderPublication]'s default resolvable ReaderView locator URL.
     */
    val readerPublicationDefaultLocatorUrl: String

    /**
     * List of timeline segments
     */
    val segments: List<SyncMediaSegmentData>

    /**
     * SyncMedia format that this timeline represents
     */
    val syncMediaFormat: SyncMediaFormat


    /**
     * Get corresponding locators for a timeline position.
     */
    suspend fun fetchLocator(position: SyncMediaTimelinePositionData): TelnetroResult<SimpleLocatorData>

    /**
     * Get corresponding locators for a timeline position.
     */
    fun fetchLocator(
        position: SyncMediaTimelinePositionData,
        onSuccess: (locator: SimpleLocatorData) -> Unit,
        onError: (error: Throwable) -> Unit
    )

    /**
     * Get timeline position for a locator.
     */
    suspend fun fetchTimelinePosition(locator: SimpleLocatorData): TelnetroResult<SyncMediaTimelinePositionData>

    /**
     * Get timeline position for a navigation item.
     */
    suspend fun fetchTimelinePosition(navigationItem: ReaderPublicationNavigationItem): TelnetroResult<SyncMediaTimelinePositionData>

    /**
     * Get timeline position for a locator.
     */
    fun fetchTimelinePosition(
        locator: SimpleLocatorData,
        onSuccess: (position: SyncMediaTimelinePositionData) -> Unit,
        onError: (error: Throwable) -> Unit
    )

    /**
     * Get timeline position for a navigation item.
     */

    fun fetchTimelinePosition(
        navigationItem: ReaderPublicationNavigationItem,
        onSuccess: (position: SyncMediaTimelinePositionData) -> Unit,
        onError: (error: Throwable) -> Unit
    )

    /**
     * Get timeline range for a locator
     */
    suspend fun fetchTimelineRange(locator: SimpleLocatorData): TelnetroResult<SyncMediaTimelineRangeData>

    /**
     * Get timeline range for a locator
     */
    fun fetchTimelineRange(
        locator: SimpleLocatorData,
        onSuccess: (range: SyncMediaTimelineRangeData) -> Unit,
        onError: (error: Throwable) -> Unit
    )

    /**
     * Approximate offset in milliseconds for a timeline position.
     */
    fun getApproximateOffsetMs(position: SyncMediaTimelinePositionData): Int

    /**
     * Get an approximate [SyncMediaTimelinePositionData] given a time in milliseconds
     */
    fun getTimelinePositionFromApproximateOffsetMs(approximateOffsetMs: Int): SyncMediaTimelinePositionData
}
