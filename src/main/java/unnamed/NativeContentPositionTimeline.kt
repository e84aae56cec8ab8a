/*
 * Adapts a timeline kept on the native bridge side to the ContentPositionTimeline interface by
 * forwarding every query to the bridge client together with timelineHandle. Each query first turns
 * its input (a locator, a navigation item, an index or a pair of range bounds) into the bridge's
 * location form, calls the bridge, and wraps the answer in TelnetroResult. The suspending variants
 * do the work, and each callback variant launches the matching suspending variant in this
 * Main-dispatcher scope through launchWithCallbacks. The only shared state is the constructor
 * values, none of which are reassigned, so the shown code needs no call order.
 */
package unnamed

import com.telnetro.core.base.IntegerRange
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.nativebridge.message.contentpositiontimeline.ContentPositionTimelinePositionResult
import com.telnetro.readingsystem.base.ContentPositionTimeline
import com.telnetro.readingsystem.base.ContentPositionTimelineUnit
import com.telnetro.readingsystem.base.ReaderDocument
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
import com.telnetro.readingsystem.exception.TelnetroException
import com.telnetro.readingsystem.exception.InvalidReaderPublicationNavigationItem
import com.telnetro.readingsystem.exception.toTelnetroException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * timelineHandle tells the bridge which of its timelines a call targets and is sent unchanged with
 * every request. length, readerDocuments, serializedData and unit are exposed exactly as passed
 * in; nothing here computes or checks them against the bridge.
 */
internal class NativeContentPositionTimeline(
    private val timelineHandle: Int,
    override val length: Int,
    override val readerDocuments: List<ReaderDocument>,
    override val serializedData: String,
    override val unit: ContentPositionTimelineUnit,
    private val bridge: ContentPositionTimelineClient,
) : ContentPositionTimeline, CoroutineScope {
    /**
     * The context holds only Dispatchers.Main and no Job, so callback launches run on the main
     * thread and this scope gives them no shared parent for cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Each suspending variant catches every Throwable but a cancellation, which it passes on, and
     * wraps it with toTelnetroException.
     * Bridge failures and rejected arguments reach the caller as TelnetroResult.Error instead of
     * as thrown exceptions.
     */
    override suspend fun fetchLocator(index: Int): TelnetroResult<SimpleLocatorData> = try {
        // The index is forwarded without being checked against length, so any range rule is
        // enforced by the bridge and comes back as an Error result.
        TelnetroResult.Success(bridge.fetchLocator(timelineHandle, index))
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; if it were caught below, a cancelled
        // caller would get an Error value and carry on as if the call had finished.
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    /**
     * The two bounds are passed in the given order with no check that rangeStart is at most
     * rangeEnd.
     */
    override suspend fun fetchLocatorAsRange(rangeStart: Int, rangeEnd: Int): TelnetroResult<SimpleLocatorData> = try {
        TelnetroResult.Success(bridge.fetchLocatorAsRange(timelineHandle, rangeStart, rangeEnd))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    override suspend fun fetchTimelineRange(item: ReaderPublicationNavigationItem): TelnetroResult<IntegerRange> = try {
        // Only ReaderNavigationItemImpl carries publicationId and navigationItemId. Any other implementation
        // is rejected, and the catch below turns that rejection into an Error result.
        val item = (item as? ReaderNavigationItemImpl) ?: throw InvalidReaderPublicationNavigationItem()
        // The publicationId and navigationItemId pair is the only part of a navigation item the
        // bridge receives; the other navigation-item overloads build the same location.
        val location = WebClientLocation.NavigationItem(item.publicationId, item.navigationItemId)
        TelnetroResult.Success(bridge.fetchTimelineRange(timelineHandle, location))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    override suspend fun fetchTimelineRange(data: SimpleLocatorData): TelnetroResult<IntegerRange> = try {
        // A locator goes to the same bridge method as a navigation item; only the
        // WebClientLocation subtype differs.
        val location = WebClientLocation.Locator(data)
        TelnetroResult.Success(bridge.fetchTimelineRange(timelineHandle, location))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    override suspend fun fetchTimelinePosition(data: SimpleLocatorData): TelnetroResult<Int> = try {
        val location = WebClientLocation.Locator(data)
        // The bridge result is converted with toInt() to fit TelnetroResult<Int>. The
        // navigation-item overload passes its result through without conversion.
        TelnetroResult.Success(bridge.fetchTimelinePosition(timelineHandle, location).toInt())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    override suspend fun fetchTimelinePosition(item: ReaderPublicationNavigationItem): TelnetroResult<Int> = try {
        // When the cast fails, the exception is thrown before the bridge is called, so no native
        // request is made for an unsupported item.
        val item = (item as? ReaderNavigationItemImpl) ?: throw InvalidReaderPublicationNavigationItem()
        val location = WebClientLocation.NavigationItem(item.publicationId, item.navigationItemId)
        TelnetroResult.Success(bridge.fetchTimelinePosition(timelineHandle, location))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    /**
     * All locators go to the bridge in a single call. An empty list sends an empty batch and, if
     * the bridge returns nothing, yields Success of an empty list.
     */
    override suspend fun fetchTimelinePositions(data: List<SimpleLocatorData>): TelnetroResult<List<TelnetroResult<Int>>> = try {
        val locations = data.map(WebClientLocation::Locator)
        // The bridge is given a new ArrayList built from the mapped locations, and the reply is
        // mapped in the bridge's own order with no size check against data.
        val positions = bridge.fetchTimelinePositions(timelineHandle, ArrayList<WebClientLocation>(locations)).map {
            // A per-position bridge error becomes a TelnetroException built from its message and
            // type, so one bad locator does not fail the others.
            when (it) {
                is ContentPositionTimelinePositionResult.Success -> TelnetroResult.Success(it.result)
                is ContentPositionTimelinePositionResult.Error -> TelnetroResult.Error(
                    TelnetroException(
                        it.errorMessage,
                        it.errorType,
                    )
                )
            }
        }
        // The outer result stays Success even when every inner entry is an Error. For example,
        // three locators where only the second fails give Success of [Success, Error, Success].
        TelnetroResult.Success(positions)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    override suspend fun fetchTimelinePositionsForNavigationItems(data: List<ReaderPublicationNavigationItem>): TelnetroResult<List<TelnetroResult<Int>>> = try {
        // Unlike the per-position errors, one unsupported item throws inside this map and aborts
        // the whole batch before the bridge call, so the caller gets a single outer Error.
        val locations = data.map { item ->
            val navItem = (item as? ReaderNavigationItemImpl) ?: throw InvalidReaderPublicationNavigationItem()
            WebClientLocation.NavigationItem(navItem.publicationId, navItem.navigationItemId)
        }
        // The bridge replies are converted exactly as in fetchTimelinePositions, and each entry
        // keeps its own Success or Error.
        val positions = bridge.fetchTimelinePositions(timelineHandle, ArrayList<WebClientLocation>(locations)).map {
            when (it) {
                is ContentPositionTimelinePositionResult.Success -> TelnetroResult.Success(it.result)
                is ContentPositionTimelinePositionResult.Error -> TelnetroResult.Error(
                    TelnetroException(
                        it.errorMessage,
                        it.errorType,
                    )
                )
            }
        }
        TelnetroResult.Success(positions)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    override suspend fun intersectsLocator(data: SimpleLocatorData): TelnetroResult<Boolean> = try {
        val location = WebClientLocation.Locator(data)
        // The Boolean from the bridge is passed through unchanged inside Success.
        TelnetroResult.Success(bridge.intersectsLocator(timelineHandle, location))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    override suspend fun intersectsLocator(item: ReaderPublicationNavigationItem): TelnetroResult<Boolean> = try {
        val item = (item as? ReaderNavigationItemImpl) ?: throw InvalidReaderPublicationNavigationItem()
        // Same conversion as in the navigation-item fetchTimelineRange, so an unsupported item
        // gives an Error here as well.
        val location = WebClientLocation.NavigationItem(item.publicationId, item.navigationItemId)
        TelnetroResult.Success(bridge.intersectsLocator(timelineHandle, location))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    // Callback variants launch the suspending calls in this scope and report the result to the callbacks.
    override fun fetchLocator(
        index: Int,
        onSuccess: (TelnetroResult<SimpleLocatorData>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // The suspending call already turns bridge failures into an Error value. That value is the
        // inner TelnetroResult, which matches the type onSuccess takes, and the extra Success
        // around it only marks that the block finished.
        launchWithCallbacks(this, { TelnetroResult.Success(fetchLocator(index)) }, onSuccess, onError)
    }

    override fun fetchLocatorAsRange(
        rangeStart: Int,
        rangeEnd: Int,
        onSuccess: (TelnetroResult<SimpleLocatorData>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Same pattern as fetchLocator; the bounds are captured by the lambda and read when the
        // coroutine runs.
        launchWithCallbacks(this, { TelnetroResult.Success(fetchLocatorAsRange(rangeStart, rangeEnd)) }, onSuccess, onError)
    }

    override fun fetchTimelineRange(
        data: SimpleLocatorData,
        onSuccess: (TelnetroResult<IntegerRange>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // The locator is captured when this call is made and used later on the main thread.
        launchWithCallbacks(this, { TelnetroResult.Success(fetchTimelineRange(data)) }, onSuccess, onError)
    }

    override fun fetchTimelineRange(
        item: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<IntegerRange>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // An unsupported item shows up as the inner Error result, not as a thrown exception.
        launchWithCallbacks(this, { TelnetroResult.Success(fetchTimelineRange(item)) }, onSuccess, onError)
    }

    override fun fetchTimelinePosition(
        data: SimpleLocatorData,
        onSuccess: (TelnetroResult<Int>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Kotlin picks this overload or the navigation-item one from the static type of the first
        // argument.
        launchWithCallbacks(this, { TelnetroResult.Success(fetchTimelinePosition(data)) }, onSuccess, onError)
    }

    override fun intersectsLocator(
        data: SimpleLocatorData,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // The Boolean answer arrives wrapped in the inner TelnetroResult.
        launchWithCallbacks(this, { TelnetroResult.Success(intersectsLocator(data)) }, onSuccess, onError)
    }

    override fun fetchTimelinePosition(
        item: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<Int>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Uses the navigation-item fetchTimelinePosition, which returns the bridge value without
        // the toInt conversion.
        launchWithCallbacks(this, { TelnetroResult.Success(fetchTimelinePosition(item)) }, onSuccess, onError)
    }

    override fun intersectsLocator(
        item: ReaderPublicationNavigationItem,
        onSuccess: (TelnetroResult<Boolean>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Same handling as the locator variant above, with the navigation-item cast happening
        // inside the launched call.
        launchWithCallbacks(this, { TelnetroResult.Success(intersectsLocator(item)) }, onSuccess, onError)
    }

    override fun fetchTimelinePositions(
        data: List<SimpleLocatorData>,
        onSuccess: (TelnetroResult<List<TelnetroResult<Int>>>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // onSuccess receives the nested list, so failures of single locators must be read from the
        // inner results.
        launchWithCallbacks(this, { TelnetroResult.Success(fetchTimelinePositions(data)) }, onSuccess, onError)
    }

    override fun fetchTimelinePositionsForNavigationItems(
        data: List<ReaderPublicationNavigationItem>,
        onSuccess: (TelnetroResult<List<TelnetroResult<Int>>>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // A single unsupported item makes the inner result an outer Error for the whole list, as
        // the suspending variant describes.
        launchWithCallbacks(this, { TelnetroResult.Success(fetchTimelinePositionsForNavigationItems(data)) }, onSuccess, onError)
    }
}
