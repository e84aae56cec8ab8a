/*
 * Packs many unrelated callbacks into one class. A caller builds it with a case number and two
 * captured objects, and invoke casts those objects to the types that case expects and runs it. The
 * cases cover UI event forwarding, accessibility scroll bookkeeping, playback and wishlist
 * actions, drawer and sheet closing, pinnable-container lookups, enum descriptor building, work
 * cancellation, and stream and settings handling for a multiplexed connection. No state is kept
 * between calls beyond what the captured objects hold, and a mismatched kind and value pairing
 * fails with ClassCastException at a cast.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.work.impl.WorkDatabase

import com.zallador.talsec.security.H0
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.domain.model.order.OrderStatusType
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel

import java.io.IOException
import java.util.UUID

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import okhttp3.internal.platform.Platform

import org.json.JSONObject

/**
 * Runs one of several small actions, chosen by [kind], on the two captured values.
 */
@Suppress("UNCHECKED_CAST")
class MultiCaseLambda2(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * Any kind outside 0 to 28 falls into the last branch, which applies connection settings.
     * Cases that only act return Unit; the others return what the called code or the built object
     * yields.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = first as AllContentFragment
                val item = second as ItemCollectionUiModel
                val viewModel = fragment.collectionItemViewModel
                val context = fragment.requireContext()
                // The context is taken from the fragment at call time, so requireContext throws if
                // the fragment is not attached when this runs.
                viewModel.requestItem(context, item.itemId, ItemActionCallback(fragment, 3))
                Unit
            }
            1 -> AndroidComposeView.g(first as AndroidComposeView, second as KeyEvent)
            2 -> {
                val view = first as AndroidComposeView
                // The captured values are passed in reverse order, event first and view second.
                AndroidComposeView.i(second as MotionEvent, view)
            }
            3 -> {
                val scope = first as ScrollObservation
                val delegate = second as AccessibilityDelegate
                val horizontal = scope.horizontalRange
                val vertical = scope.verticalRange
                val lastHorizontal = scope.lastHorizontalValue
                val lastVertical = scope.lastVerticalValue
                // Each delta is the change since the last recorded value, and it is 0 when the
                // range or its last value is missing. On the first call both last values are null,
                // so nothing is refreshed and only the current values are recorded. E.g. a last
                // value of 10f and a current value of 25f give deltaX 15f.
                val deltaX = if (horizontal != null && lastHorizontal != null) horizontal.value() - lastHorizontal else 0f
                val deltaY = if (vertical != null && lastVertical != null) vertical.value() - lastVertical else 0f
                if (deltaX != 0f || deltaY != 0f) {
                    val virtualId = delegate.toVirtualNodeId(scope.nodeId)
                    val focused = delegate.semanticsNodes().get(delegate.focusedNodeId) as SemanticsEntry?
                    if (focused != null) {
                        // A failure to compute on-screen bounds is swallowed, so the rest of the
                        // refresh still runs.
                        try {
                            delegate.focusedNodeInfo?.setScreenBounds(delegate.boundsOnScreen(focused))
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val accessibilityFocused =
                        delegate.semanticsNodes().get(delegate.accessibilityFocusedNodeId) as SemanticsEntry?
                    if (accessibilityFocused != null) {
                        try {
                            delegate.accessibilityFocusedNodeInfo?.setScreenBounds(delegate.boundsOnScreen(accessibilityFocused))
                        } catch (e: IllegalStateException) {
                        }
                    }
                    delegate.view.invalidate()
                    val entry = delegate.semanticsNodes().get(virtualId) as SemanticsEntry?
                    val layoutNode = entry?.node?.layoutNode
                    // Pending scroll ranges are stored under the virtual id only when the
                    // semantics entry still has a layout node; otherwise the change is not
                    // recorded for this node.
                    if (layoutNode != null) {
                        if (horizontal != null) {
                            delegate.pendingHorizontalScrolls.set(virtualId, horizontal)
                        }
                        if (vertical != null) {
                            delegate.pendingVerticalScrolls.set(virtualId, vertical)
                        }
                        delegate.notifySubtreeChanged(layoutNode)
                    }
                }
                // These are recorded after any refresh, even when no delta was seen, so the next
                // call measures from them.
                if (horizontal != null) {
                    scope.lastHorizontalValue = horizontal.value()
                }
                if (vertical != null) {
                    scope.lastVerticalValue = vertical.value()
                }
                Unit
            }
            // trySend does not suspend and its result is ignored, so a value the channel refuses
            // is dropped.
            4 -> {
                (first as Channel<Any?>).trySend(second)
                Unit
            }
            5 -> {
                val model = first as AudioSummaryViewModel
                // The seek happens only when a player is present, but the copy from savedState to
                // activeState always runs.
                val player = (second as ObservableValue<*>).value as PlaybackHandle?
                player?.seekTo((model.seekPosition.value as Number).toLong())
                model.activeState.value = model.savedState.value
                Unit
            }
            6 -> {
                (first as CallbackHolder).callback = second as () -> Unit
                Unit
            }
            7 -> {
                val background = first as OutlinedBackground
                val scope = second as DensityScope
                // scope must be a DrawScopeImpl, whose canvas size feeds the outline along with
                // the scope's layout direction.
                background.outline = background.shape.createOutline(
                    (scope as DrawScopeImpl).canvasScope.size(),
                    scope.layoutDirection,
                    scope
                )
                Unit
            }
            8 -> {
                val subscription = first as TrackerSubscription
                val listener = second as TrackerListener
                val registry = subscription.registry
                synchronized(registry.lock) {
                    // Tracking stops only when this call removed the listener and left the list
                    // empty; removing an absent listener changes nothing. Holding registry.lock
                    // keeps the removal and the emptiness check together against other users of
                    // that lock.
                    if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                        registry.stopTracking()
                    }
                }
                Unit
            }
            9 -> {
                val transformer = first as TextTransformer?
                var text = second as TextValue
                if (transformer != null) {
                    val transforms = transformer.transforms
                    val empty = transforms.isEmpty()
                    var cached = transformer.cachedResult
                    // The transforms run in list order on a builder seeded with the previous
                    // cached result, and the builder's result replaces the cache; with no
                    // transforms the old cache is kept.
                    if (!empty) {
                        val builder = TransformBuilder(cached)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms[index] as (TransformBuilder) -> Any?).invoke(builder)
                        }
                        cached = builder.result
                    }
                    transformer.cachedResult = cached
                    // A cached result, when present, wins over the incoming text; a null
                    // transformer returns the text unchanged.
                    if (cached != null) {
                        text = cached
                    }
                }
                text
            }
            10 -> {
                val boundsProvider = first as (() -> Any?)?
                val coordinates = second as LayoutPosition
                if (boundsProvider != null) {
                    // A non-null rectangle from the provider returns straight out of invoke.
                    // Otherwise the bounds come from the coordinates' pixel size, or are null when
                    // the coordinates are detached.
                    val bounds = boundsProvider.invoke() as BoundsRect?
                    if (bounds != null) {
                        return bounds
                    }
                }
                if (coordinates.isAttached) coordinates.pixelSize().toSize().toRect() else null
            }
            11 -> {
                val source = first as ItemEventSource
                source.onEvent.invoke(second as ItemEvent)
                Unit
            }
            12 -> {
                val canceller = first as WorkCanceller
                val id = second as UUID
                val database: WorkDatabase = canceller.workDatabase
                // The transaction completes before scheduling runs, so the schedulers see the
                // database state it wrote.
                database.runInTransaction(TransactionRunnable(15, canceller, id))
                SchedulerUtils.schedule(canceller.configuration, database, canceller.schedulers)
                Unit
            }
            // Returns a one-element list pairing the key with the class.
            13 -> listOf((first as EntryKey) to (second as KClass<*>))
            14 -> {
                val handler = first as DelegatingHandler
                handler.target.handle(second)
            }
            15 -> DataSource.Factory.c(first as CoroutineDispatcher, second as DataSource.Factory<*, *>)
            16 -> {
                val wishlisted = first as BooleanHolder
                val activity = second as DetailProductActivity
                var added = false
                // The captured flag is read as the current wishlist state. True launches removal
                // and clears the flag, and false sends an add request and sets it; added then
                // writes the new state back into the flag.
                if (wishlisted.value) {
                    val model = activity.detailViewModel()
                    val productId = activity.detailViewModel().productId
                    model.viewModelScope.launch(block = WishlistRemovalTask(model, productId, null, 0))
                    activity.setWishlisted(false)
                } else {
                    val model = activity.detailViewModel()
                    val productId = activity.detailViewModel().productId
                    val json = JSONObject()
                    json.put("itemID", productId)
                    val payload = json.toString()
                    // If the content type cannot be parsed, the body is built with a null content
                    // type instead of failing.
                    val contentType = try {
                        ContentType.parse("application/json; charset=utf-8")
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    val body = PayloadBody.create(payload, contentType)
                    model.viewModelScope.launch(block = WishlistAdditionTask(model, body, null, 20))
                    activity.setWishlisted(true)
                    added = true
                }
                wishlisted.value = added
                // The tracking event goes out only when product detail is loaded. It runs on the
                // IO dispatcher and carries the state just set; e.g. toggling from false sends
                // isWishlisted true.
                val detail = activity.detailViewModel().productDetail.value as DetailProductUiModel?
                if (detail != null) {
                    val tracker = activity.eventTracker()
                    val isWishlisted = wishlisted.value
                    val properties = hashMapOf(
                        "product_name" to detail.name,
                        "product_url" to detail.productUrl,
                        "product_id" to detail.itemId,
                        "product_image_url" to detail.imageNormal,
                        "timestamp" to getDateNow(),
                        "email" to activity.userSession().email()
                    )
                    val defaultTracker = tracker as DefaultEventTracker
                    defaultTracker.launch(
                        Dispatchers.IO,
                        block = WishlistEventTask(isWishlisted, defaultTracker, properties, null)
                    )
                }
                Unit
            }
            17 -> {
                val drawerState = first as DrawerStateHolder
                val scope = second as CoroutineScope
                // The close task is launched only if the state's confirm check accepts Closed, yet
                // the case returns true either way.
                if (drawerState.anchoredState.confirmValueChange.invoke(DrawerPosition.Closed)) {
                    scope.launch(block = DrawerCloseTask(drawerState, null, 1))
                }
                true
            }
            18 -> {
                val sheetState = first as SheetStateHolder
                val scope = second as CoroutineScope
                val closed = SheetPosition.Closed
                // Same pattern as the drawer case: the close task launches only after
                // confirmValueChange accepts Closed, and true is returned regardless.
                if (sheetState.anchoredState.confirmValueChange.invoke(closed)) {
                    scope.launch(block = SheetCloseTask(sheetState, null, 1))
                }
                true
            }
            19 -> {
                val initialPosition = first as DrawerPosition
                val confirmChange = second as (DrawerPosition) -> Boolean
                DrawerStateHolder(initialPosition, confirmChange)
            }
            20 -> {
                val codec = first as EnumCodec
                val serialName = second as String
                // A custom descriptor is returned as is. Otherwise a new descriptor named
                // serialName gets one element per enum value, in the order of codec.values; it is
                // not stored on codec, so each such call builds a fresh one.
                var descriptor = codec.customDescriptor
                if (descriptor == null) {
                    val values = codec.values
                    val enumDescriptor = EnumTypeDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    for (entry in values) {
                        enumDescriptor.addElement(entry.name)
                    }
                }
                descriptor
            }
            // Cases 21 to 23 each store the pinnable container read from the node into the
            // captured holder, overwriting any earlier value.
            21 -> {
                (first as ObjectHolder<Any?>).value =
                    (second as PinnableFocusNode).currentValueOf(LocalPinnableContainer)
                Unit
            }
            22 -> {
                (first as ObjectHolder<Any?>).value = (second as FocusPinNode).pinnableContainer()
                Unit
            }
            23 -> {
                val holder = first as ObjectHolder<Any?>
                val target = second as FocusTargetItem
                holder.value = target.currentValueOf(LocalPinnableContainer)
                Unit
            }
            24 -> {
                val handler = first as InputHandler
                val record = second as InputRecord
                // Unpacks the record's id, position and timestamp into the handler call.
                handler.handleInput(record.id, record.position, record.timestamp)
                Unit
            }
            25 -> {
                val formatter = first as OrderStatusFormatter
                val status = second as OrderStatusType
                OrderStatusItem(formatter.labels, status)
            }
            26 -> H0.a(first as H0, second as Context)
            27 -> {
                (first as EventSink).accept(second as SinkEvent)
                Unit
            }
            28 -> {
                val connection = first as MultiplexedConnection
                val stream = second as MultiplexedStream
                try {
                    // An IOException from the listener is logged and the stream is closed with
                    // PROTOCOL_ERROR. A second IOException while closing is ignored, so invoke
                    // still returns normally.
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.get().log("Http2Connection.Listener failure for " + connection.connectionName, 4, e)
                    try {
                        stream.close(StreamErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }
            else -> {
                val readerTask = first as MultiplexedConnection.ReaderTask
                val settings = second as ConnectionSettings
                val settingsHolder = ObjectHolder<ConnectionSettings>()
                val connection = readerTask.connection
                var streamsToUpdate: Array<MultiplexedStream>? = null
                var delta = 0L
                // Locks are taken writer first, then connection. The acknowledgement is written
                // while the writer lock is still held, after the connection lock has been
                // released.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val peerSettings = connection.peerSettings
                        val merged = ConnectionSettings()
                        // Merged settings start empty and copy every id 0 to 9 marked in the
                        // peer's mask, then overlay every id marked in the received settings, so
                        // received values win. Ids set in neither stay unset.
                        for (id in 0 until 10) {
                            if (((1 shl id) and peerSettings.setMask) != 0) {
                                merged.put(id, peerSettings.values[id])
                            }
                        }
                        for (id in 0 until 10) {
                            if (((1 shl id) and settings.setMask) != 0) {
                                merged.put(id, settings.values[id])
                            }
                        }
                        settingsHolder.value = merged
                        // delta is the change in initial window size; e.g. an old size of 65535
                        // and a merged size of 100000 give 34465, which is later added to every
                        // snapshotted stream's send window.
                        delta = merged.initialWindowSize().toLong() - peerSettings.initialWindowSize()
                        // Streams are snapshotted only when the window changed and at least one
                        // stream exists; otherwise no stream is touched.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streamsToUpdate = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = settingsHolder.value
                        connection.settingsQueue.execute(
                            connection.connectionName + " onSettings",
                            block = ConnectionTask(0, connection, settingsHolder)
                        )
                    }
                    try {
                        connection.writer.acknowledgeSettings(settingsHolder.value)
                    } catch (e: IOException) {
                        // A failed acknowledgement fails the whole connection instead of
                        // propagating out of invoke.
                        connection.failConnection(e)
                    }
                }
                val streams = streamsToUpdate
                if (streams != null) {
                    // Window updates run after both connection locks are released, each under its
                    // own stream's monitor. Threads waiting on a stream are woken only when the
                    // window grew.
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.sendWindow += delta
                            if (delta > 0L) {
                                (stream as Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
