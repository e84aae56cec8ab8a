/*
 * Bundles twenty-five unrelated callbacks into one zero-argument function object. Each instance
 * stores three untyped values and an integer selector. invoke() casts those values to the types
 * its branch expects and does that branch's work. Kinds 0 to 23 are matched explicitly, and any
 * other value falls through to the unique-work update branch. The branches share no state: each
 * reads and changes only the objects held in its own three slots. A wrong kind or argument order
 * fails with a ClassCastException as soon as the mismatched value is cast.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.impl.model.WorkProgress
import com.torberio.scoop.data.request.search.SearchCatalogRequest
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

// Runs one of several small actions, chosen by [kind], on the three captured values.
class MultiActionFunction(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Secondary constructor for kind 11 that reorders its inputs. The scroller goes into arg1, the
     * scroll scope into arg2 and the state holder into arg3, which is exactly the slot layout the
     * kind 11 branch reads back.
     */
    constructor(stateHolder: ComposeStateHolder, scroller: LazyListScroller, scrollScope: ItemScrollScope) :
        this(scroller, scrollScope, stateHolder, 11)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The chosen branch's value is the result. Branches run only for side effects yield Unit,
        // several branches return the object or value they compute, and kind 23 returns null.
        return when (kind) {
            0 -> {
                val composeStateHolder: ComposeStateHolder = arg1 as MutableStateHolder
                val audioSummaryViewModel = arg2 as AudioSummaryViewModel
                val composeStateHolder2 = arg3 as ComposeStateHolder
                // Toggles playback, and does nothing if there is no controller. The current
                // playing flag picks the direction: true writes false into the view model flow and
                // pauses, false writes true and plays. The flow is written before the controller
                // is called.
                val playbackController3 = composeStateHolder.value as PlaybackController3?
                if (playbackController3 != null) {
                    val isPlaying = composeStateHolder2.value as Boolean
                    val playingFlow = audioSummaryViewModel.isPlaying
                    if (isPlaying) {
                        playingFlow.value = false
                        playbackController3.pause()
                    } else {
                        playingFlow.value = true
                        playbackController3.play()
                    }
                }
                Unit
            }
            1 -> {
                val cancellationHandler = arg1 as CancellationRegistry.CancellationHandler
                val cancellationRegistry = arg2 as CancellationRegistry
                val durationAccumulator = arg3 as DurationAccumulator
                // The handler is cancelled first. The compare-and-set is then retried until it
                // wins, so a concurrent writer cannot lose the update. Example: with expected 2
                // and current = (2 shl 27) + 7, the field matches and the value becomes (2 shl 27)
                // + 6. If another value sits in those bits, the current value is written back
                // unchanged, which still ends the loop.
                cancellationHandler.cancel()
                val atomicInteger = cancellationRegistry.state
                val expected = durationAccumulator.value
                // Decrement the counter only while bits 27..30 still hold the expected id
                do {
                    val current = atomicInteger.get()
                } while (!atomicInteger.compareAndSet(
                        current,
                        if ((current ushr 27 and 0xf) == expected) current - 1 else current
                    )
                )
                Unit
            }
            2 -> {
                val responderNode = arg1 as ResponderNode
                val localRect = ResponderNode.localRect(
                    responderNode,
                    arg2 as PlacementCoordinates,
                    arg3 as SearchPagingSource2
                )
                var result: Any? = null
                // When no local rectangle can be computed for the requester, the branch returns
                // null without touching the scroll node.
                if (localRect != null) {
                    val scrollNode = responderNode.node as ScrollState2
                    // An unset viewport size means the parents are not yet placed, so the branch
                    // fails fast instead of computing an offset against an unknown size.
                    if (scrollNode.viewportSize == LayoutSizes.UNSET) {
                        PreconditionsHelper.throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val containerSize = scrollNode.containerSize()
                    // The result is the local rect moved opposite to the relocation offset
                    // computed for the current container size.
                    result = localRect.translate(
                        -scrollNode.relocationOffset(localRect, containerSize, PackedOffset.Zero)
                    )
                }
                result
            }
            3 -> {
                val checker = arg1 as CertificatePinChecker
                var certificates = arg2 as List<Certificate>
                val hostname = arg3 as String
                val cleaner = checker.chainCleaner
                // The cleaner is optional: if it is missing or returns null, the unmodified peer
                // list is kept. Every element is then cast to X509Certificate, so a chain holding
                // any other certificate type throws ClassCastException.
                if (cleaner != null) {
                    val cleaned = cleaner.clean(hostname, certificates)
                    if (cleaned != null) {
                        certificates = cleaned
                    }
                }
                certificates.map { it as X509Certificate }
            }
            4 -> {
                val checker = arg1 as CertificatePinChecker
                val provider = arg2 as PeerCertificatesProvider
                val hashHolder = arg3 as HashHolder
                // Unlike kind 3, this path requires a cleaner, and a null one throws
                // NullPointerException. The cleaned chain for the URL's host is returned as is.
                val cleaner = checker.chainCleaner!!
                val certificates = provider.certificates()
                cleaner.clean(hashHolder.url.host, certificates)
            }
            5 -> {
                val connectivityManager = arg2 as ConnectivityManager
                val networkCallbackHolder = arg3 as NetworkCallbackHolder
                // runCatching catches and discards any exception from unregistering, so the caller
                // never sees a failure from this call.
                runCatching { connectivityManager.unregisterNetworkCallback(networkCallbackHolder) }
                Unit
            }
            6 -> {
                val scrollNode = arg1 as ScrollState2
                val deltaHolder = arg2 as ScrollDeltaHolder
                val scrollBehavior = arg3 as ScrollBehavior
                val queue = scrollNode.requestQueue
                // Resume pending requests from the end while their bounds are already fully visible
                while (queue.requests.size != 0) {
                    val requests = queue.requests
                    var size = requests.size
                    if (size == 0) {
                        ErrorReporter.reportNoSuchElement("MutableVector is empty.")
                        return null
                    }
                    // Peeks at the last request without removing it. A request whose bounds
                    // provider returns null counts as satisfied and is resumed like a fully
                    // visible one.
                    size--
                    val bounds = (requests.content[size] as ScrollState2.Request).currentBounds.invoke() as Rect2?
                    if (bounds != null && !ScrollState2.isFullyVisible(scrollNode, bounds, 0L, 0L, 3)) {
                        // The first request that is still not fully visible stops the scan. It and
                        // every request queued before it stay suspended.
                        break
                    }
                    (queue.requests.removeAt(queue.requests.size - 1) as ScrollState2.Request)
                        .continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking is switched off once the focused bounds are fully visible. Null
                // focused bounds leave it on.
                if (scrollNode.trackFocusedBounds) {
                    val focusedBounds = scrollNode.focusedBoundsProvider.invoke() as Rect2?
                    if (focusedBounds != null && ScrollState2.isFullyVisible(scrollNode, focusedBounds, 0L, 0L, 3)) {
                        scrollNode.trackFocusedBounds = false
                    }
                }
                // The computed delta is stored in the captured holder rather than returned, and
                // this branch itself returns Unit.
                deltaHolder.delta = ScrollState2.`_access$calculateScrollDelta_I_oMVgE`(scrollNode, scrollBehavior, PackedOffset.Zero)
                Unit
            }
            7 -> DropUnlessLifecycleKt.a(arg1 as LifecycleOwner, arg2 as Lifecycle.State, arg3 as () -> Unit)
            8 -> {
                val query = arg1 as String
                val subTab = arg2 as String
                val getCatalogPremiumPackageUseCase = arg3 as GetCatalogPremiumPackageUseCase
                // Kinds 8, 19 and 21 each build a new source object on every invocation, so
                // callers never share an instance between calls.
                SearchPagingSource(query, subTab, getCatalogPremiumPackageUseCase.dataSource)
            }
            9 -> {
                val cancellationSource = arg1 as CancellationSource
                val locationKeys = arg2 as LocationKeys
                val locationCallbackImpl = arg3 as LocationCallbackImpl
                Timber.Forest.x("ReaderApp")
                Timber.Forest.a("GetCurrentLocationUseCase: closed")
                // The pending request is cancelled before the location listener is unregistered.
                // The listener key is built from the callback and the use case's simple class
                // name. continueWith with the ignoring callback drops the outcome of the
                // unregister task.
                cancellationSource.cancel()
                (locationKeys as LocationApiClient).unregisterListener(
                    ListenerFactory.createListenerKey(locationCallbackImpl, GetCurrentLocationUseCase::class.java.simpleName),
                    2418
                ).continueWith(ExecutorProvider.direct, TaskCallbacks.ignore)
                Unit
            }
            10 -> {
                val booleanHolder = arg1 as BooleanHolder
                val connectivityManager2 = arg2 as ConnectivityManager
                val networkConstraintCallback = arg3 as NetworkConstraintCallback
                // The flag guards unregistering, so the callback is passed to the connectivity
                // manager only while the holder says it is registered.
                if (booleanHolder.value) {
                    Logger2.get().debug(NetworkConstraintTracking.TAG, "NetworkRequestConstraintController unregister callback")
                    connectivityManager2.unregisterNetworkCallback(networkConstraintCallback)
                }
                Unit
            }
            11 -> {
                val stateHolder = arg3 as ComposeStateHolder
                val lazyListScroller = arg1 as LazyListScroller
                val scrollScope = arg2 as ItemScrollScope
                // The target item is read from the state holder when invoke runs, not at
                // construction. It is paired with the current list layout snapshot before both go
                // into the new flow object.
                val item = stateHolder.value as ScrollItem
                val qualifierHolder = QualifierHolder(
                    lazyListScroller.listState.layoutInfoState.value as ListLayoutInfo,
                    item
                )
                ScrollToItemFlow(lazyListScroller, item, scrollScope, qualifierHolder)
            }
            12 -> {
                val loginActivity = arg1 as LoginActivity
                val username = arg2 as String
                val password = arg3 as String
                // Forwards the captured credentials unchanged to the activity's view model.
                loginActivity.viewModel.login(username, password)
                Unit
            }
            13 -> {
                val content = arg1 as (FlowExt.SlotScope, SlotId) -> Any?
                val valueHolder3 = arg2 as ValueHolder3
                val slotId = arg3 as SlotId
                val flowExt = valueHolder3.value as FlowExt
                // The slot map and each per-slot scope are created lazily and stored back.
                // Repeated invocations with the same slotId therefore reuse one scope object.
                var slots = flowExt.activeSlots
                if (slots == null) {
                    slots = SlotMaps.mutableScatterMapOf()
                    flowExt.activeSlots = slots
                }
                var entry: Any? = slots.get(slotId)
                if (entry == null) {
                    entry = flowExt.SlotScope()
                    slots.set(slotId, entry)
                }
                val slotScope = entry as FlowExt.SlotScope
                // The reused scope is reset to inactive on every call, before content runs with
                // it.
                slotScope.active = false
                content.invoke(slotScope, slotId)
                Unit
            }
            14 -> {
                val productCallback = arg1 as ProductCallback
                val scope = arg2 as CoroutineScope
                val sheetState = arg3 as ProductCallback
                // The launch happens only if the anchored state's confirm hook accepts Expanded.
                // The branch returns true either way.
                if (productCallback.anchoredState.confirmValueChange.invoke(SheetPosition.Expanded) as Boolean) {
                    scope.launch(block = LaunchedBlock(sheetState, null, 2) as suspend CoroutineScope.() -> Unit)
                }
                true
            }
            15 -> {
                val productCallback2 = arg1 as ProductCallback
                val coroutineScope = arg2 as CoroutineScope
                val animatable3 = arg3 as Animatable3
                // From Expanded, with a PartiallyExpanded anchor present and not skipped, two
                // coroutines are launched: the animation reset and the block built with selector
                // 4. The branch then returns before the collapse check.
                if (productCallback2.currentValue() == SheetPosition.Expanded) {
                    val anchors = productCallback2.anchoredState.currentAnchors()
                    val partiallyExpanded = SheetPosition.PartiallyExpanded
                    if ((anchors as MapAnchorSet).anchorMap.containsKey(partiallyExpanded) && !productCallback2.skipPartiallyExpanded) {
                        coroutineScope.launch(block = ResetAnimationCoroutine(animatable3, null, 0) as suspend CoroutineScope.() -> Unit)
                        coroutineScope.launch(block = LaunchedBlock(productCallback2, null, 4) as suspend CoroutineScope.() -> Unit)
                        return Unit
                    }
                }
                // Reached from any other position, or when the partial anchor is missing or
                // skipped. The selector 5 block is launched only if collapsing is allowed.
                if (productCallback2.canCollapse()) {
                    coroutineScope.launch(block = LaunchedBlock(productCallback2, null, 5) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            16 -> {
                val coroutineScope2 = arg1 as CoroutineScope
                val animatable32 = arg2 as Animatable3
                val callback = arg3 as () -> Any?
                coroutineScope2.launch(
                    block = MultiCaseSuspendLambda2(animatable32, callback, null, 5) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            17 -> {
                val configure = arg1 as (LayerScope) -> Any?
                val coordinator = arg2 as LayerCoordinator
                val outlineChanged = arg3 as BooleanHolder
                // The layer scope is one shared instance. configure writes into it, and every
                // field read below is whatever that call left there.
                val layerScope = LayerCoordinator.sharedLayerScope
                configure.invoke(layerScope)
                // Change detection compares the scope against the shape, clip and bounds cached on
                // the coordinator by the previous run.
                val sameShape = coordinator.lastShape == layerScope.shape
                val clipChanged = coordinator.lastClip != layerScope.clip
                val outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density)
                layerScope.outline = outline
                val sameBounds = coordinator.lastOutlineBounds == outline?.bounds()
                outlineChanged.value = !sameBounds
                if (!sameShape || clipChanged || !sameBounds) {
                    coordinator.lastShape = layerScope.shape
                    coordinator.lastClip = layerScope.clip
                    // Both cached bounds fall back to ZERO when there is no outline. The rounded
                    // copy goes through an integer rect and back to a float rect.
                    coordinator.lastOutlineBounds = layerScope.outline?.bounds() ?: Rect2.ZERO
                    coordinator.lastRoundedBounds = layerScope.outline?.bounds()
                        ?.let { RectConversions.roundToIntRect(it) }
                        ?.let { RectConversions.toRect(it) }
                        ?: Rect2.ZERO
                    // No invalidation happens on the first run, while layerUpdated is still false.
                    // After that it is needed when clipping changed, or when clipping stays on
                    // while the shape changed.
                    if (coordinator.layerUpdated && (clipChanged || coordinator.lastClip && !sameShape)) {
                        coordinator.layoutNode.invalidateLayer()
                    }
                }
                // Set after every run, so only later invocations can trigger invalidation.
                coordinator.layerUpdated = true
                Unit
            }
            18 -> {
                val anchor = arg1 as TraceAnchor?
                val alignmentLineProvider = arg2 as AlignmentLineProvider
                val traceSource = arg3 as TraceSource
                if (anchor != null) {
                    // When an anchor is given, the provider advances by the distance from its
                    // current offset to the anchor's offset before the trace is built. For
                    // example, current 10 and anchor offset 25 advance by 15.
                    alignmentLineProvider.advanceBy(alignmentLineProvider.offsetOf(anchor) - alignmentLineProvider.currentOffset)
                }
                val trace = BuildTraceKt.buildTrace(alignmentLineProvider)
                val lastFrame = trace.lastOrNull() as ComposeStackTraceFrame?
                val line: Int? = lastFrame?.line
                // Source frames are fetched from the line of the last built frame, and the first
                // one is rewritten to carry that line. With no last frame, line is null and the
                // frames are used unchanged.
                var frames = traceSource.framesFrom(line)
                if (line != null && frames.isNotEmpty()) {
                    val firstFrame = frames.first() as ComposeStackTraceFrame
                    val rest = frames.drop(1)
                    frames = listOf(firstFrame.copy(line = line)) + rest
                }
                // The result holds the built trace followed by the source frames, plus the source
                // info.
                OnCompleteListenerImpl(trace + frames, traceSource.sourceInfo())
            }
            19 -> {
                val searchRepository = arg1 as SearchRepository
                val searchCatalogRequest = arg2 as SearchCatalogRequest
                val slugTab = arg3 as String
                SearchRepositoryPagingSource(searchRepository, searchCatalogRequest, slugTab)
            }
            20 -> {
                val context = arg1 as Context
                val smartPinLandingViewModel = arg2 as SmartPinLandingViewModel
                val launchPermissionRequest = arg3 as () -> Any?
                if (PermissionsHelper.isFineLocationPermissionGranted(context)) {
                    smartPinLandingViewModel.locationState.value = null
                    smartPinLandingViewModel.permissionGranted.value = true
                } else {
                    launchPermissionRequest.invoke()
                }
                Unit
            }
            21 -> {
                val premiumsHolder = arg1 as PremiumsHolder
                val context2 = arg2 as Context
                val query = arg3 as String
                PremiumsPagingSource(premiumsHolder.service, context2, query)
            }
            22 -> {
                val view: View = arg1 as AbstractComposeView
                val attachListener = arg2 as AttachListener
                val poolingListener = arg3 as PoolingListener
                // Both listeners are removed from the same view, so neither callback fires on it
                // after this cleanup.
                view.removeOnAttachStateChangeListener(attachListener)
                PoolingContainerHelper.removePoolingContainerListener(view, poolingListener)
                Unit
            }
            23 -> {
                val progressUpdater = arg1 as ProgressUpdater
                val uuid = arg2 as UUID
                val data = arg3 as Data
                val workSpecId = uuid.toString()
                val tag = ProgressUpdater.TAG
                Logger2.get().debug(tag, "Updating progress for $uuid ($data)")
                val workDatabase = progressUpdater.workDatabase
                // Runs inside one database transaction. A missing WorkSpec throws, and that error
                // is logged and rethrown with endTransaction in the finally block. The success
                // path ends the transaction after the try, so each path ends it exactly once.
                workDatabase.beginTransaction()
                try {
                    val workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only for RUNNING work. Any other state logs a warning but
                    // still marks the transaction successful.
                    if (workSpec.state == WorkState.RUNNING) {
                        workDatabase.workProgressDao().insert(WorkProgress(workSpecId, data))
                    } else {
                        Logger2.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    }
                    workDatabase.setTransactionSuccessful()
                } catch (th: Throwable) {
                    try {
                        Logger2.get().error(tag, "Error updating Worker progress", th)
                        throw th
                    } finally {
                        workDatabase.endTransaction()
                    }
                }
                workDatabase.endTransaction()
                // Returns null whenever no exception escapes.
                null
            }
            else -> {
                val host = arg1 as WorkManagerHost
                val name = arg2 as String
                val request = arg3 as PendingWorkRequest
                val workDatabase = host.workDatabase
                val workSpecDao = workDatabase.workSpecDao()
                // Updates unique work by name. With no existing entry, the request is enqueued as
                // new work under KEEP. With one periodic entry, a cancelled one is deleted and
                // replaced, and any other state is updated in place. A one-time entry, a missing
                // spec, or more than one entry yields null after logging or reporting.
                val idAndStates = workSpecDao.getWorkSpecIdAndStatesForName(name)
                var result: Any? = null
                if (idAndStates.size <= 1) {
                    val current = idAndStates.firstOrNull()
                    if (current == null) {
                        WorkEnqueuer.enqueue(UniqueWorkContinuation(host, name, ExistingPolicy.KEEP, listOf(request)))
                        result = Unit
                    } else {
                        val workSpec = workSpecDao.getWorkSpec(current.id)
                        if (workSpec != null) {
                            if (workSpec.isPeriodic) {
                                if (current.state == WorkState.CANCELLED) {
                                    workSpecDao.delete(current.id)
                                    WorkEnqueuer.enqueue(UniqueWorkContinuation(host, name, ExistingPolicy.KEEP, listOf(request)))
                                    result = Unit
                                } else {
                                    // Copying the existing id makes the update target the stored
                                    // work instead of creating a new entry, while tags come from
                                    // the request.
                                    val spec = request.workSpec.copy(id = current.id)
                                    WorkUpdater.applyUpdate(
                                        host.processor,
                                        workDatabase,
                                        host.configuration,
                                        host.schedulers,
                                        spec,
                                        request.tags
                                    )
                                    result = Unit
                                }
                            } else {
                                Logger7.error("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                            }
                        } else {
                            ErrorReporter.reportIllegalState("WorkSpec with ${current.id}, that matches a name \"$name\", wasn't found")
                        }
                    }
                } else {
                    Logger7.error("Can't apply UPDATE policy to the chains of work.")
                }
                result
            }
        }
    }
}
