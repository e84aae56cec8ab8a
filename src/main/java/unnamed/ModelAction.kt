/*
 * Bundles many unrelated single-method callbacks into one class: each instance holds an integer id
 * and a target object, and each interface method casts target to the type it expects and forwards
 * the call to it. Methods with several behaviours switch on id, so the id chosen at construction
 * must match the target's type or the cast throws ClassCastException. The two constructors with
 * API parameters take their target from apiCall and fix id at 16 or 17 for the playback metrics
 * branches in invoke. The largest method posts a gzip-compressed JSON request and maps the outcome
 * to a status code, redirect URL and retry delay.
 */
package unnamed

import android.app.Activity
import android.view.View

import androidx.lifecycle.viewModelScope

import com.torberio.scoop.presentation.checkout.CheckoutViewModel
import com.torberio.scoop.presentation.checkout.PurchasesUpdatedTask
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlinx.coroutines.launch

import timber.log.Timber

class ModelAction : ActivityResultHandler, TrackInfoFactory, NodeAppender, EventTransformer, RefreshListener,
    RequestSender, SuccessTaskContinuation, ObjectConstructor<Any?>, DaemonRequest.Callback,
    Deferred.DeferredHandler<Any?>, TaskCallable, ListenerEvent, DragCommand, FailureListener, PurchasesListener,
    ResultCallback, PlayerEventCallback, AnalyticsEventCallback, ValueFunction, PeriodHolderFactory {
    // Selects which callback this instance stands for; target is the object it works on.
    @JvmField val id: Int
    @JvmField val target: Any?
    
    constructor(callback: QuebecToolTip?, apiCall: Api2) : super() {
        // Fixed id 17 routes invoke to the branch that adds this Api2's droppedBuffers and
        // renderedBuffers to a listener.
        id = 17
        target = apiCall
    }
    
    constructor(callback: QuebecToolTip?, eventDetails: LoadEventDetails?, apiCall: Options, error: IOException?, cached: Boolean) : super() {
        // Fixed id 16 routes invoke to the branch that copies this Options dataType into the
        // listener's loadErrorType.
        id = 16
        target = apiCall
    }
    
    /**
     * The caller picks id here, so it must be paired with a target of the type that id's branch
     * casts to.
     */
    constructor(target: Any?, id: Int) {
        this.id = id
        this.target = target
    }
    
    /**
     * Appends the whole text of the three text-like segment types to the target StringBuilder,
     * returning early so a node is appended at most once; a node of any other type leaves the
     * builder unchanged.
     */
    override fun appendPart(flags: Int, node: TokenSource2) {
        val builder = target as StringBuilder
        if (node is TextSegment) {
            builder.append(node.wholeText())
            return
        }
        if (node is StringSegment) {
            builder.append(node.wholeText())
            return
        }
        if (node is CharDataSegment) {
            builder.append(node.wholeText())
        }
    }
    
    /**
     * Forwards to EventGDTLogger's static a, with target as the logger and p1 cast to
     * SessionEvent.
     */
    override fun apply(p1: Any?): Any {
        return EventGDTLogger.a(target as EventGDTLogger, p1 as SessionEvent)
    }
    
    /**
     * Id 0 means target is AllContentFragment, and any other id means CatalogItemLibraryFragment;
     * results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(result: Any?) {
        when (id) {
            0 -> {
                val row = result as ActivityResultData
                if (row.resultCode == Activity.RESULT_OK) {
                    // getIntExtra gives 0 when the extra is absent, but a null data Intent makes
                    // status null, and that null is passed on to updateStatus.
                    val status = row.data?.getIntExtra("syncReading", 0)
                    (target as AllContentFragment).viewModelLazy.value.updateStatus(status)
                }
            }
            else -> {
                val row = result as ActivityResultData
                if (row.resultCode == Activity.RESULT_OK) {
                    val status = row.data?.getIntExtra("syncReading", 0)
                    (target as CatalogItemLibraryFragment).itemViewModel.updateStatus(status)
                }
            }
        }
    }
    
    override fun construct(): Any? {
        when (id) {
            // Id 8 builds from a Class target; every other id expects a Constructor target.
            8 -> return ConstructorConstructor.e(target as Class<*>)
            else -> return ConstructorConstructor.s(target as Constructor<*>)
        }
    }
    
    override fun refreshDiscover() {
        (target as DiscoverBookFragment).viewModelLazy.value.load(true)
    }
    
    override fun create(track: TrackGroupData, formats: IntArray, trackType: Int): TrackInfoList {
        // The argument order differs from this method's parameters: trackType goes first and
        // target is passed as MappedTrackInfo2.
        return TrackSelectorBase.TrackCandidate.createForTrackGroup(trackType, track, target as MappedTrackInfo2, formats)
    }
    
    @Throws(IOException::class)
    override fun sendRequest(request: Any?): RetryDelayResponse {
        val `object` = target as CctBackend
        val backendRequest = request as CctRequest
        
        Logger4.i("CctTransportBackend", "Making request to: %s", backendRequest.url)
        val connection = backendRequest.url.openConnection() as HttpURLConnection
        // The connect timeout is 30 s and the read timeout 130 s; redirects are not followed
        // automatically, so the caller receives the Location URL instead.
        connection.connectTimeout = 30000
        connection.readTimeout = 130000
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // These headers describe the body written below, which dataEncoder writes as JSON through
        // a gzip stream.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = backendRequest.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the GZIP stream before the connection's output stream,
            // so the compressed trailer is written before the request completes.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOS ->
                    `object`.dataEncoder.encode(backendRequest.body, BufferedWriter(OutputStreamWriter(gzipOS)))
                }
            }
        } catch (e: ConnectException) {
            Logger4.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return RetryDelayResponse(500, null, 0)
        } catch (e: UnknownHostException) {
            Logger4.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return RetryDelayResponse(500, null, 0)
        } catch (e: EncodingException) {
            Logger4.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return RetryDelayResponse(400, null, 0)
        } catch (e: IOException) {
            Logger4.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return RetryDelayResponse(400, null, 0)
        }
        val responseCode = connection.responseCode
        Logger4.i("CctTransportBackend", "Status Code: %d", responseCode)
        Logger4.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logger4.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // For example, a 302 whose Location names another address returns code 302, that URL and a
        // delay of 0, and the caller can send the request again to the new address.
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == 307) {
            val redirectedUrl = connection.getHeaderField("Location")
            return RetryDelayResponse(responseCode, URL(redirectedUrl), 0)
        }
        // Only a 200 body is read; it is decompressed only when Content-Encoding says gzip, then
        // parsed for a retry delay in milliseconds.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            var inputStream = connection.inputStream
            return try {
                if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    inputStream = GZIPInputStream(inputStream)
                }
                val retryDelayMap = RetryDelayParser.fromJson(BufferedReader(InputStreamReader(inputStream))).delayMillis()
                RetryDelayResponse(responseCode, null, retryDelayMap)
            } finally {
                inputStream.close()
            }
        }
        // Any other status, such as 400 or 503, is returned with no redirect URL and a zero delay.
        return RetryDelayResponse(responseCode, null, 0L)
    }
    
    override fun createRenderer(index: PeriodInfo, timeUs: Long): Renderer2 {
        val player = target as androidx.media3.exoplayer.c_2
        return Renderer2(player.b, timeUs, player.d, (player.f as LoadControl2).Builder(player.v), player.s, index, player.e, player.d0.a)
    }
    
    /**
     * Forwards the provider to CrashlyticsNativeComponentDeferredProxy's static b, with target as
     * the proxy.
     */
    override fun handle(provider: Provider<Any?>) {
        CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }
    
    /**
     * Ids 16 and 17 act on a PlaybackMetricsListener, while 25, 26 and every other id act on a
     * PlayerListener, each with its own target type.
     */
    override fun invoke(action: Any?) {
        when (id) {
            16 -> (action as PlaybackMetricsListener).loadErrorType = (target as Options).dataType
            17 -> {
                val counters = target as Api2
                val listener = action as PlaybackMetricsListener
                // The counts accumulate with +=, so invoking the same instance twice on one
                // listener adds the buffers twice: 3 dropped, then 3 again, gives 6.
                listener.droppedFrameCount += counters.droppedBuffers
                listener.playedFrameCount += counters.renderedBuffers
            }
            25 -> (action as PlayerListener).onPlayerDetailsChanged(target as PlayerDetails)
            // Passes the value read from the RenderSource's state at call time, not a value
            // captured at construction.
            26 -> (action as PlayerListener).onValueChanged((target as RenderSource).state.currentValue)
            else -> (action as PlayerListener).onMetadata(target as Metadata2)
        }
    }
    
    override fun then(data: Any?): Task2 {
        // Forwards the fetch response target and the ConfigContainer to ConfigFetchHandler's
        // static b and returns the task it produces.
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, data as ConfigContainer)
    }
    
    override fun call(task: Task2): Any? {
        when (id) {
            // Id 14 treats target as a Runnable; any other id treats it as a
            // SuccessTaskContinuation, an interface this class also implements.
            14 -> return CrashlyticsWorker.d(target as Runnable, task)
            else -> return CrashlyticsWorker.e(target as SuccessTaskContinuation, task)
        }
    }
    
    override fun isDraggable(bottomSheet: View): Boolean {
        return (target as BottomSheetDragHandleView).b()
    }
    
    override fun onCompleted(response: GraphResponse) {
        // Id 10 routes the response to a choose dialog, 11 to a create dialog and every other id
        // to a switch dialog target.
        when (id) {
            10 -> {
                ContextChooseDialog.a(target as ContextChooseDialog, response)
            }
            11 -> {
                ContextCreateDialog.a(target as ContextCreateDialog, response)
            }
            else -> {
                ContextSwitchDialog.a(target as ContextSwitchDialog, response)
            }
        }
    }
    
    override fun onFailure(exception: Exception) {
        // Hands the exception to DefaultTokenRefresher's static a, with target as the refresher.
        DefaultTokenRefresher.a(target as DefaultTokenRefresher, exception)
    }
    
    override fun onPurchasesUpdated(ep: BillingOutcome, list: List<Any?>?) {
        val viewModel = target as CheckoutViewModel
        // The purchase list may be null; it is then logged as null.
        Timber.Forest.a(
            "onPurchasesUpdated:\n   billingResult: %s\n   purchases: %s", ep.toString(),
            list?.toString()
        )
        // The work runs in viewModelScope, so it is cancelled when the CheckoutViewModel is
        // cleared, and this callback returns without waiting for it.
        viewModel.viewModelScope.launch(block = PurchasesUpdatedTask(list, ep, viewModel, null))
    }
}
