/*
 * Implements the timeline by reading its page count, type and visible range from data and sending
 * each locator or position conversion to the ViewRequestClient. Every suspending fetch wraps its
 * request in result, which turns a thrown failure into an Error result. Each callback variant
 * hands the matching suspending fetch to deliver, which launches it on scope and passes the
 * outcome to onSuccess or onError. The navigation item overloads resolve through the item's
 * locator.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.readingsystem.base.PageProgressionTimeline
import com.telnetro.readingsystem.base.PageProgressionTimelineData
import com.telnetro.readingsystem.base.PageProgressionTimelinePositionData
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
import com.telnetro.readingsystem.base.TelnetroError
import com.telnetro.readingsystem.exception.toTelnetroException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The page progression timeline that a view's web client reports (its pages and the visible range); the web client
 * converts between its positions and locators. The callback variants run on [scope].
 */
internal class PageProgressionTimelineImpl(
    val data: PageProgressionTimelineData,
    private val requests: ViewRequestClient,
    private val scope: CoroutineScope,
) : PageProgressionTimeline {
    /**
     * These getters read data on every access instead of copying its values when the object is
     * built.
     */
    override val timelineType get() = data.timelineType
    override val totalNumberOfPages get() = data.totalNumberOfPages
    override val visibleTimelineRange get() = data.visibleTimelineRange

    override suspend fun fetchLocatorFromPageIndex(pageIndex: Int) = result { requests.fetchLocatorFromPageIndex(pageIndex) }

    override fun fetchLocatorFromPageIndex(pageIndex: Int, onSuccess: (SimpleLocatorData) -> Unit, onError: (TelnetroError) -> Unit) =
        deliver({ fetchLocatorFromPageIndex(pageIndex) }, onSuccess, onError)

    override suspend fun fetchLocatorFromPosition(position: PageProgressionTimelinePositionData) =
        result { requests.fetchLocatorFromPosition(position) }

    override fun fetchLocatorFromPosition(
        position: PageProgressionTimelinePositionData,
        onSuccess: (SimpleLocatorData) -> Unit,
        onError: (TelnetroError) -> Unit,
    ) = deliver({ fetchLocatorFromPosition(position) }, onSuccess, onError)

    override suspend fun fetchPositionFromLocator(locator: SimpleLocatorData) =
        result { requests.fetchPositionFromLocator(WebClientLocation.Locator(locator)) }

    /**
     * Delegates with the item's locator, so an item and its plain locator give the same position.
     */
    override suspend fun fetchPositionFromLocator(navigationItem: ReaderPublicationNavigationItem) =
        fetchPositionFromLocator(navigationItem.locator)

    override fun fetchPositionFromLocator(
        locator: SimpleLocatorData,
        onSuccess: (PageProgressionTimelinePositionData) -> Unit,
        onError: (TelnetroError) -> Unit,
    ) = deliver({ fetchPositionFromLocator(locator) }, onSuccess, onError)

    override fun fetchPositionFromLocator(
        navigationItem: ReaderPublicationNavigationItem,
        onSuccess: (PageProgressionTimelinePositionData) -> Unit,
        onError: (TelnetroError) -> Unit,
    ) = deliver({ fetchPositionFromLocator(navigationItem) }, onSuccess, onError)

    private suspend fun <T> result(block: suspend () -> T): TelnetroResult<T> =
        try {
            TelnetroResult.Success(block())
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than wrapped. Otherwise a cancelled scope would turn
            // into an Error result and deliver would call onError.
            throw e
        } catch (t: Throwable) {
            // Any other throwable, including failures from the request client, becomes an Error
            // that carries the converted exception.
            TelnetroResult.Error(t.toTelnetroException())
        }

    private fun <T> deliver(block: suspend () -> TelnetroResult<T>, onSuccess: (T) -> Unit, onError: (TelnetroError) -> Unit) {
        // Returns at once, and the callbacks run later in scope's context. If the coroutine is
        // cancelled, the cancellation passes through result, so neither callback is called.
        scope.launch {
            when (val result = block()) {
                is TelnetroResult.Success -> onSuccess(result.data)
                is TelnetroResult.Error -> onError(result.exception)
            }
        }
    }
}
