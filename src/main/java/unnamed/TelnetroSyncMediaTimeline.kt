/*
 * Serves one sync-media timeline, identified by timelineId, by copying its metadata from
 * SyncMediaTimelineData and sending locator, position and range lookups to ReaderBridge. Each
 * suspend fetch wraps the bridge reply in TelnetroResult.Success. It rethrows
 * CancellationException and turns any other throwable into TelnetroResult.Error through
 * toTelnetroException. The callback overloads hand the matching suspend fetch to
 * launchWithCallbacks, using this class as the scope, and that scope's context is
 * Dispatchers.Main. Converting between offsets and positions needs no bridge call: it walks the
 * segment durations held locally.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
import com.telnetro.readingsystem.base.SyncMediaFormat
import com.telnetro.readingsystem.base.SyncMediaSegmentData
import com.telnetro.readingsystem.base.SyncMediaTimeline
import com.telnetro.readingsystem.base.SyncMediaTimelineData
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.telnetro.readingsystem.base.SyncMediaTimelineRangeData
import com.telnetro.readingsystem.exception.TelnetroException
import com.telnetro.readingsystem.exception.InvalidReaderPublicationNavigationItem
import com.telnetro.readingsystem.exception.toTelnetroException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

public class TelnetroSyncMediaTimeline(
    internal val timelineId: Int,
    private val timelineData: SyncMediaTimelineData,
    private val bridge: ReaderBridge,
) : SyncMediaTimeline, CoroutineScope {
    override val syncMediaFormat: SyncMediaFormat = timelineData.syncMediaFormat
    override val approximateDurationMs: Int = timelineData.approximateDurationMs
    override val readerPublicationDefaultLocatorUrl: String = timelineData.readerPublicationDefaultLocatorUrl
    override val mediaObjects = timelineData.mediaObjects
    /**
     * toMutableList makes a separate list, so the offset and position math below reads this copy
     * rather than timelineData's list.
     */
    override val segments: MutableList<SyncMediaSegmentData> = timelineData.segments.toMutableList()

    /**
     * Every coroutine started with this class as its scope is dispatched on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override suspend fun fetchTimelineRange(locator: SimpleLocatorData): TelnetroResult<SyncMediaTimelineRangeData> =
        try {
            TelnetroResult.Success(bridge.fetchTimelineRange(timelineId, locator)
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            TelnetroResult.Error(exception.toTelnetroException())
        }

    override suspend fun fetchTimelinePosition(locator: SimpleLocatorData): TelnetroResult<SyncMediaTimelinePositionData> =
        try {
            // Unlike fetchTimelineRange, this bridge call expects the locator wrapped as a
            // WebClientLocation.Locator.
            val webClientModelLocator = WebClientLocation.Locator(locator)
            TelnetroResult.Success(
                bridge.fetchTimelinePosition(timelineId, webClientModelLocator)
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            TelnetroResult.Error(exception.toTelnetroException())
        }

    override suspend fun fetchTimelinePosition(navigationItem: ReaderPublicationNavigationItem): TelnetroResult<SyncMediaTimelinePositionData> =
        try {
            // Only ReaderNavigationItemImpl carries the publicationId and navigationItemId the bridge
            // needs. Other implementations end as an Error holding
            // InvalidReaderPublicationNavigationItem.
            val readerNavigationItem = navigationItem as? ReaderNavigationItemImpl
                ?: throw InvalidReaderPublicationNavigationItem()
            val webClientNavigationItem = WebClientLocation.NavigationItem(
                readerNavigationItem.publicationId,
                readerNavigationItem.navigationItemId
            )
            TelnetroResult.Success(
                bridge.fetchTimelinePosition(timelineId, webClientNavigationItem)
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            TelnetroResult.Error(exception.toTelnetroException())
        }

    override suspend fun fetchLocator(position: SyncMediaTimelinePositionData): TelnetroResult<SimpleLocatorData> =
        try {
            TelnetroResult.Success(
                bridge.fetchLocator(timelineId, position)
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            TelnetroResult.Error(exception.toTelnetroException())
        }

    /**
     * Translates an approximate time offset to a timeline position. If the provided offset is larger than the
     * total approximate timeline duration, [timelineData.segments.size] and `offsetWithinSegmentMs = 0` is returned as position.
     *
     * @param approximateOffsetMs: Time offset in milliseconds (ms) from the start of the timeline.
     * @return Returns the timeline position that corresponds to the provided time offset
     */
    public override fun getTimelinePositionFromApproximateOffsetMs(approximateOffsetMs: Int): SyncMediaTimelinePositionData {
        // Zero and negative offsets both map to the very start, segment 0 at offset 0.
        if (approximateOffsetMs <= 0) {
            return SyncMediaTimelinePositionData(0, 0)
        }

        var remainingOffsetMs = approximateOffsetMs

        // Subtract each segment's duration until the remainder fits inside one segment. Example
        // with durations 1000, 2000 and 500 and an offset of 2500: 2500 is not below 1000, leaving
        // 1500, and 1500 is below 2000, giving (1, 1500). An offset exactly equal to the first
        // segment's duration, 1000, gives (1, 0).
        for ((i, segment) in segments.withIndex()) {
            if (remainingOffsetMs < segment.approximateDurationMs) {
                return SyncMediaTimelinePositionData(i, remainingOffsetMs)
            }
            remainingOffsetMs -= segment.approximateDurationMs
        }

        // This implies that the position is at the end of the last media file
        // This can occur if the provided offset is bigger than the total timeline duration
        return SyncMediaTimelinePositionData(segments.size, 0)
    }

    /**
     * Returns the approximate time offset within a timeline of the provided [timelinePositionData]
     *
     * @param timelinePositionData: Timeline position data
     * @return Approximate time offset within the timeline
     */
    public override fun getApproximateOffsetMs(timelinePositionData: SyncMediaTimelinePositionData): Int {
        // A negative segment index is clamped to the start of the timeline.
        if (timelinePositionData.segmentIndex < 0) {
            return 0
        }

        // Any index past the last segment, including the segments.size position returned above,
        // maps to timelineData's approximateDurationMs rather than to a sum of the segment
        // durations.
        if (timelinePositionData.segmentIndex > segments.lastIndex) {
            return approximateDurationMs
        }

        var offset = 0
        // Add the durations of the segments before the given index, then add the offset inside
        // that segment. With the durations above, (1, 1500) gives 1000 + 1500 = 2500.
        // offsetWithinSegmentMs is not checked against the segment's length.
        for (i in 0 until timelinePositionData.segmentIndex) {
            offset += segments[i].approximateDurationMs
        }
        return offset + timelinePositionData.offsetWithinSegmentMs
    }

    override fun fetchLocator(
        position: SyncMediaTimelinePositionData,
        onSuccess: (SimpleLocatorData) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Passes the suspend fetchLocator, along with the two callbacks, to launchWithCallbacks on
        // this main-dispatcher scope.
        launchWithCallbacks(this, { fetchLocator(position) }, onSuccess, onError)
    }

    override fun fetchTimelineRange(
        locator: SimpleLocatorData,
        onSuccess: (SyncMediaTimelineRangeData) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Same pattern as the other callback overloads, wrapping the suspend fetchTimelineRange.
        launchWithCallbacks(this, { fetchTimelineRange(locator) }, onSuccess, onError)
    }

    override fun fetchTimelinePosition(
        locator: SimpleLocatorData,
        onSuccess: (SyncMediaTimelinePositionData) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Wraps the locator-based suspend fetchTimelinePosition, so the locator is still converted
        // to WebClientLocation.Locator inside it.
        launchWithCallbacks(this, { fetchTimelinePosition(locator) }, onSuccess, onError)
    }

    override fun fetchTimelinePosition(
        navigationItem: ReaderPublicationNavigationItem,
        onSuccess: (SyncMediaTimelinePositionData) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Wraps the navigation-item suspend overload, so a navigation item that is not a
        // ReaderNavigationItemImpl still comes back as an Error holding
        // InvalidReaderPublicationNavigationItem.
        launchWithCallbacks(this, { fetchTimelinePosition(navigationItem) }, onSuccess, onError)
    }
}
