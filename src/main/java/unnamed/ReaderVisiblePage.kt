/*
 * Adapts one page of a rendered document to the VisiblePage interface by forwarding each request
 * to a ViewRequestClient, tagged with this page's documentIndex. The suspend overloads call the
 * client directly and wrap either its result or any thrown error in a TelnetroResult. The callback
 * overloads launch those same suspend overloads in this object's own coroutine scope, and a
 * launcher helper then routes the outcome to onSuccess or onError. That scope runs on the main
 * dispatcher under a job owned by this page.
 */
package unnamed

import com.telnetro.core.base.Rect
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.core.publication.base.PageSpreadSlot
import com.telnetro.readingsystem.base.VisibleContentRectsOptions
import com.telnetro.readingsystem.base.VisibleContentRectsResultData
import com.telnetro.readingsystem.base.VisiblePage
import com.telnetro.readingsystem.exception.TelnetroException
import com.telnetro.readingsystem.exception.toTelnetroException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class ReaderVisiblePage(
    override var boundingClientRect: Rect?,
    override val pageSpreadSlot: PageSpreadSlot,
    override val rangeLocator: SimpleLocatorData,
    override val readerDocumentIndexInSpine: Int,
    override val startLocator: SimpleLocatorData,
    private val documentIndex: Int,
    private val contentHandler: ViewRequestClient,
) : VisiblePage, CoroutineScope {
    /**
     * Parent of every coroutine launched from this scope, so cancelling it would stop all pending
     * callback-style requests at once.
     */
    private val job = Job()

    /**
     * The context is rebuilt on each access but always reuses the same job, so every launch shares
     * one parent and its callbacks run on the main thread.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    override suspend fun fetchRectsForVisibleContent(
        data: SimpleLocatorData?,
        options: VisibleContentRectsOptions,
    ): TelnetroResult<VisibleContentRectsResultData> {
        // Any Throwable, including CancellationException, is returned as TelnetroResult.Error
        // instead of being thrown to the caller.
        return try {
            // The client identifies the page by documentIndex, not by readerDocumentIndexInSpine.
            val result = contentHandler.fetchRectsForVisibleContent(documentIndex, data, options)

            TelnetroResult.Success(result)
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }
    }

    /**
     * Wraps errors the same way as the rects overload, returning Unit on success and converting
     * any Throwable to a TelnetroException.
     */
    override suspend fun setContentSelection(data: SimpleLocatorData): TelnetroResult<Unit> {
        return try {
            contentHandler.setContentSelection(documentIndex, data)

            TelnetroResult.Success(Unit)
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }
    }

    /**
     * Callback form of the suspend overload above. launchRequestWithData gets the TelnetroResult
     * and passes it on to onSuccess or onError.
     */
    override fun fetchRectsForVisibleContent(
        data: SimpleLocatorData?,
        options: VisibleContentRectsOptions,
        onSuccess: (data: VisibleContentRectsResultData) -> Unit,
        onError: (error: TelnetroException) -> Unit,
    ) {
        launchRequestWithData(
            coroutineScope = this,
            action = { fetchRectsForVisibleContent(data, options) },
            onSuccess = onSuccess,
            onError = onError,
        )
    }

    override fun setContentSelection(
        data: SimpleLocatorData,
        onSuccess: () -> Unit,
        onError: (error: TelnetroException) -> Unit,
    ) {
        // Uses launchRequest rather than launchRequestWithData because the result carries only
        // Unit, so onSuccess takes no argument.
        launchRequest(
            coroutineScope = this,
            action = { setContentSelection(data) },
            onSuccess = onSuccess,
            onError = onError,
        )
    }
}
