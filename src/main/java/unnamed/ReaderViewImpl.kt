package unnamed

import android.graphics.Rect
import com.telnetro.core.base.Length
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.nativebridge.message.view.ReaderPublicationDocumentIndexes
import com.telnetro.nativebridge.message.view.ViewIncomingResponse
import com.telnetro.nativebridge.message.view.ViewOutgoingNotification
import com.telnetro.nativebridge.message.view.ViewOutgoingRequest
import com.telnetro.nativebridge.message.view.ViewRendererScrollEventNotificationEventType
import com.telnetro.readingsystem.base.EngineEventDataType
import com.telnetro.readingsystem.base.FocusOnReadingPositionOptions
import com.telnetro.readingsystem.base.NavigationAction
import com.telnetro.readingsystem.base.PageProgressionTimeline
import com.telnetro.readingsystem.base.PublicationMediaElementEngineEventData
import com.telnetro.readingsystem.base.ReaderDocument
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
import com.telnetro.readingsystem.base.ReaderView
import com.telnetro.readingsystem.base.ReaderViewAnnotationLayer
import com.telnetro.readingsystem.base.ReaderViewEngineEventData
import com.telnetro.readingsystem.base.ReaderViewGestureType
import com.telnetro.readingsystem.base.ReaderViewGotoOptions
import com.telnetro.readingsystem.base.ReaderViewOptions
import com.telnetro.readingsystem.base.ReaderViewPageProgressionDirection
import com.telnetro.readingsystem.base.ReaderViewScrollStateData
import com.telnetro.readingsystem.base.ReaderViewStateData
import com.telnetro.readingsystem.base.ReaderViewTransformManager
import com.telnetro.readingsystem.base.ReadingSystemEngine
import com.telnetro.readingsystem.base.Renderer
import com.telnetro.readingsystem.base.SyncMediaPlayer
import com.telnetro.readingsystem.base.SyncMediaReaderViewSynchronizationMethod
import com.telnetro.readingsystem.base.VisibleContentRectsOptions
import com.telnetro.readingsystem.base.VisibleContentRectsResultData
import com.telnetro.readingsystem.base.VisiblePage
import com.telnetro.readingsystem.exception.TelnetroException
import com.telnetro.readingsystem.exception.InvalidReaderPublicationNavigationItem
import com.telnetro.readingsystem.exception.toTelnetroException
import com.telnetro.readingsystem.listener.OnActiveGestureTypeChangedListener
import com.telnetro.readingsystem.listener.OnActiveRendererChangedListener
import com.telnetro.readingsystem.listener.OnActiveTransformChangedListener
import com.telnetro.readingsystem.listener.OnCanPerformNavigationChangedListener
import com.telnetro.readingsystem.listener.OnClipboardEventListener
import com.telnetro.readingsystem.listener.OnKeyboardEventListener
import com.telnetro.readingsystem.listener.OnMediaElementEventListener
import com.telnetro.readingsystem.listener.OnMouseEventListener
import com.telnetro.readingsystem.listener.OnNavigationIntentEventListener
import com.telnetro.readingsystem.listener.OnNavigationStateChangedListener
import com.telnetro.readingsystem.listener.OnPageProgressionTimelineEventListener
import com.telnetro.readingsystem.listener.OnPointerEventListener
import com.telnetro.readingsystem.listener.OnReadingPositionChangedListener
import com.telnetro.readingsystem.listener.OnRendererScrollEventListener
import com.telnetro.readingsystem.listener.OnRendererScrollHeightChangedEventListener
import com.telnetro.readingsystem.listener.OnRenderingStateChangedListener
import com.telnetro.readingsystem.listener.OnSelectionChangedListener
import com.telnetro.readingsystem.listener.OnSwipeNavigationGestureProgressChangedListener
import com.telnetro.readingsystem.listener.OnVisibleContentChangedListener

import kotlin.coroutines.CoroutineContext
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class ReaderViewImpl(
    internal val nativeBridge: ViewRequestClient,
    internal val viewRegistry: AnnotationLayerChannel,
    internal val readingSystemEngine: ReadingSystemEngine,
    internal val viewConfig: LicenseManager,
) : ReaderView, CoroutineScope {
    /**
     * Coroutines launched with this view as their scope, including the callback variants below,
     * run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Kotlin runs init blocks and property initializers in textual order, so when this instance is
     * handed to nativeBridge, the listener lists, renderer map and layer map declared below do not
     * exist yet. Anything reached during this assignment must not touch them.
     */
    init {
        nativeBridge.bridge = this
    }

    internal val rendererScrollListeners = mutableListOf<OnRendererScrollEventListener>()
    internal val rendererScrollHeightListeners = mutableListOf<OnRendererScrollHeightChangedEventListener>()
    internal val clipboardEventListeners = mutableListOf<OnClipboardEventListener>()
    /**
     * Insertion order is kept, so getRenderers returns renderers in the order they were added.
     */
    internal val rendererMap = linkedMapOf<Int, Renderer>()
    /**
     * Responsive selection starts enabled. Assigning activeRenderer turns it off.
     */
    internal var responsiveRendererEnabled = true
    internal val annotationLayerMap = hashMapOf<Int, AnnotationLayerImpl>()

    /**
     * Only started and canceled events reach listeners here. Every other event type is ignored.
     */
    fun dispatchRendererScrollEvent(type: ViewRendererScrollEventNotificationEventType) {
        when (type) {
            ViewRendererScrollEventNotificationEventType.RENDERER_SCROLL_STARTED -> {
                for (listener in rendererScrollListeners) {
                    listener.onRendererScrollStarted()
                }
            }

            ViewRendererScrollEventNotificationEventType.RENDERER_SCROLL_CANCELED -> {
                for (listener in rendererScrollListeners) {
                    listener.onRendererScrollCanceled()
                }
            }

            else -> {}
        }
    }

    override fun addCustomCss(css: String) {
        val n = ViewOutgoingNotification.AddCustomCss(css)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
    }

    internal val activeGestureTypeListeners = mutableListOf<OnActiveGestureTypeChangedListener>()

    /**
     * Add new [OnActiveGestureTypeChangedListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnActiveGestureTypeChangedListener(listener: OnActiveGestureTypeChangedListener) {
        // Duplicate checks use equals. Because a listener is stored at most once, one remove call
        // fully unregisters it.
        if (activeGestureTypeListeners.contains(listener)) return
        activeGestureTypeListeners.add(listener)
    }

    internal val activeRendererListeners = mutableListOf<OnActiveRendererChangedListener>()

    /**
     * Add new [OnActiveRendererChangedListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnActiveRendererChangedListener(listener: OnActiveRendererChangedListener) {
        if (activeRendererListeners.contains(listener)) return
        activeRendererListeners.add(listener)
    }

    internal val activeTransformListeners = mutableListOf<OnActiveTransformChangedListener>()

    /**
     * Add new [OnActiveTransformChangedListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnActiveTransformChangedListener(listener: OnActiveTransformChangedListener) {
        if (activeTransformListeners.contains(listener)) return
        activeTransformListeners.add(listener)
    }

    internal val canPerformNavigationListeners = mutableListOf<OnCanPerformNavigationChangedListener>()

    /**
     * Add new [OnCanPerformNavigationChangedListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnCanPerformNavigationChangedListener(listener: OnCanPerformNavigationChangedListener) {
        if (canPerformNavigationListeners.contains(listener)) return
        canPerformNavigationListeners.add(listener)
    }

    /**
     * Add new [OnClipboardEventListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnClipboardEventListener(listener: OnClipboardEventListener) {
        if (clipboardEventListeners.contains(listener)) return
        clipboardEventListeners.add(listener)
    }

    internal val keyboardEventListeners = mutableListOf<OnKeyboardEventListener>()

    /**
     * Add new [OnKeyboardEventListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnKeyboardEventListener(listener: OnKeyboardEventListener) {
        if (keyboardEventListeners.contains(listener)) return
        keyboardEventListeners.add(listener)
    }

    internal val mediaElementListeners = mutableListOf<OnMediaElementEventListener>()

    /**
     * Add new [OnMediaElementEventListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnMediaElementEventListener(listener: OnMediaElementEventListener) {
        if (mediaElementListeners.contains(listener)) return
        mediaElementListeners.add(listener)
    }

    internal val mouseEventListeners = mutableListOf<OnMouseEventListener>()

    /**
     * Add new [OnMouseEventListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnMouseEventListener(listener: OnMouseEventListener) {
        if (mouseEventListeners.contains(listener)) return
        mouseEventListeners.add(listener)
    }

    internal val navigationIntentListeners = mutableListOf<OnNavigationIntentEventListener>()

    /**
     * Add new [OnNavigationIntentEventListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnNavigationIntentEventListener(listener: OnNavigationIntentEventListener) {
        if (navigationIntentListeners.contains(listener)) return
        navigationIntentListeners.add(listener)
    }

    internal val navigationStateListeners = mutableListOf<OnNavigationStateChangedListener>()

    /**
     * Add new [OnNavigationStateChangedListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnNavigationStateChangedListener(listener: OnNavigationStateChangedListener) {
        if (navigationStateListeners.contains(listener)) return
        navigationStateListeners.add(listener)
    }

    internal val pageProgressionTimelineListeners = mutableListOf<OnPageProgressionTimelineEventListener>()

    /**
     * Add new [OnPageProgressionTimelineEventListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnPageProgressionTimelineEventListener(listener: OnPageProgressionTimelineEventListener) {
        if (pageProgressionTimelineListeners.contains(listener)) return
        pageProgressionTimelineListeners.add(listener)
    }

    internal val pointerEventListeners = mutableListOf<OnPointerEventListener>()

    /**
     * Add new [OnPointerEventListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnPointerEventListener(listener: OnPointerEventListener) {
        if (pointerEventListeners.contains(listener)) return
        pointerEventListeners.add(listener)
    }

    internal val readingPositionListeners = mutableListOf<OnReadingPositionChangedListener>()

    /**
     * Add new [OnReadingPositionChangedListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnReadingPositionChangedListener(listener: OnReadingPositionChangedListener) {
        if (readingPositionListeners.contains(listener)) return
        readingPositionListeners.add(listener)
    }

    /**
     * Add new listener for renderer scroll events.
     *
     * @param listener [OnRendererScrollEventListener]
     */
    override fun addOnRendererScrollEventListener(listener: OnRendererScrollEventListener) {
        if (rendererScrollListeners.contains(listener)) return
        rendererScrollListeners.add(listener)
    }

    /**
     * Add new listener for renderer scroll height change events.  [OnRendererScrollHeightChangedEventListener]
     */
    override fun addOnRendererScrollHeightChangedEventListener(listener: OnRendererScrollHeightChangedEventListener) {
        if (rendererScrollHeightListeners.contains(listener)) return
        rendererScrollHeightListeners.add(listener)
    }

    internal val renderingStateListeners = mutableListOf<OnRenderingStateChangedListener>()

    /**
     * Add new [OnRenderingStateChangedListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnRenderingStateChangedListener(listener: OnRenderingStateChangedListener) {
        if (renderingStateListeners.contains(listener)) return
        renderingStateListeners.add(listener)
    }

    internal val selectionListeners = mutableListOf<OnSelectionChangedListener>()

    /**
     * Add new [OnSelectionChangedListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnSelectionChangedListener(listener: OnSelectionChangedListener) {
        if (selectionListeners.contains(listener)) return
        selectionListeners.add(listener)
    }

    internal val swipeGestureProgressListeners = mutableListOf<OnSwipeNavigationGestureProgressChangedListener>()

    /**
     * Add new [OnSwipeNavigationGestureProgressChangedListener]. Same listener instance can be added only once,
     * calling this method again will have no effect if the listener was already in listener list.
     */
    override fun addOnSwipeNavigationGestureProgressChangedListener(
        listener: OnSwipeNavigationGestureProgressChangedListener
    ) {
        if (swipeGestureProgressListeners.contains(listener)) return
        swipeGestureProgressListeners.add(listener)
    }

    internal val visibleContentListeners = mutableListOf<OnVisibleContentChangedListener>()

    /**
     * Add new [OnVisibleContentChangedListener]. Same listener instance can be added only once, calling this
     * method again will have no effect if the listener was already in listener list.
     */
    override fun addOnVisibleContentChangedListener(listener: OnVisibleContentChangedListener) {
        if (visibleContentListeners.contains(listener)) return
        visibleContentListeners.add(listener)
    }

    /**
     * Add new [Renderer] to this view instance. Adding a renderer that is already part of this view has no effect;
     * a renderer that belongs to another view is rejected.
     *
     * @param renderer [Renderer]
     * @param id identifier sent together with the renderer configuration
     */
    override fun addRenderer(renderer: Renderer, id: String?) {
        // Renderers are keyed by id. Adding one already in this view's map returns early and sends
        // nothing.
        val isAdded = rendererMap.containsKey(renderer.id)
        if (isAdded) {
            return
        }
        // A non-null onOptionsSet on a renderer not in the map means another view already
        // installed its listener, so it is rejected.
        if (renderer.onOptionsSet != null) {
            throw IllegalArgumentException("Renderer was already added to ReaderView!")
        }
        // The add notification goes out before the renderer is stored. onOptionsSet is installed
        // last, and it is what marks the renderer as owned by a view from now on.
        val n = ViewOutgoingNotification.AddRenderer(renderer.configuration, id)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
        rendererMap[renderer.id] = renderer
        val listener = RendererOptionsListener(this)
        renderer.onOptionsSet = listener
    }

    /**
     * The type is checked once per listener. Event types not listed here reach no listener.
     */
    fun dispatchMediaElementEvent(data: PublicationMediaElementEngineEventData) {
        for (listener in mediaElementListeners) {
            when (data.type) {
                EngineEventDataType.MEDIA_ELEMENT_PAUSED -> {
                    listener.onMediaElementPaused(data)
                }

                EngineEventDataType.MEDIA_ELEMENT_PLAY -> {
                    listener.onMediaElementPlay(data)
                }

                EngineEventDataType.MEDIA_ELEMENT_INSIDE_VISIBLE_PAGES -> {
                    listener.onMediaElementInsideVisiblePages(data)
                }

                EngineEventDataType.MEDIA_ELEMENT_OUTSIDE_VISIBLE_PAGES -> {
                    listener.onMediaElementOutsideVisiblePages(data)
                }

                EngineEventDataType.MEDIA_ELEMENT_READY -> {
                    listener.onMediaElementReady(data)
                }

                EngineEventDataType.MEDIA_ELEMENT_WAITING -> {
                    listener.onMediaElementWaiting(data)
                }

                EngineEventDataType.MEDIA_ELEMENT_SEEKED -> {
                    listener.onMediaElementSeeked(data)
                }

                EngineEventDataType.MEDIA_ELEMENT_CURRENT_TIME_CHANGED -> {
                    listener.onMediaElementCurrentTimeChanged(data)
                }

                else -> {}
            }
        }
    }

    fun dispatchClipboardEvent(data: ReaderViewEngineEventData) {
        for (listener in clipboardEventListeners) {
            listener.onCopy(data)
        }
    }

    override fun clearContentSelection() {
        val n = ViewOutgoingNotification.ClearContentSelection()
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
    }

    /**
     * Create a new [ReaderViewAnnotationLayer] and register it with this view instance.
     *
     * @return a newly created instance of [ReaderViewAnnotationLayer]
     */
    override fun createAnnotationLayer(): ReaderViewAnnotationLayer {
        // The layer is stored under its layerId both here and in viewRegistry.layers.
        // destroyAnnotationLayer removes it from both.
        val registry = viewRegistry
        val annotationLayer = AnnotationLayerImpl(registry)
        val layerId = annotationLayer.layerId
        val n = ViewOutgoingNotification.CreateAnnotationLayer(layerId)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
        annotationLayerMap[layerId] = annotationLayer
        registry.entries[layerId] = annotationLayer
        return annotationLayer
    }

    /**
     * Remove and destroy given [ReaderViewAnnotationLayer]. An already destroyed layer is ignored; a layer that
     * was not created by this view instance is rejected.
     *
     * @param layer
     */
    override fun destroyAnnotationLayer(layer: ReaderViewAnnotationLayer) {
        // An already destroyed layer returns silently, whichever view it came from.
        if (layer.destroyed) return
        // Only AnnotationLayerImpl instances found in this view's map are destroyed. Every other
        // layer falls through to the exception below.
        if ((layer is AnnotationLayerImpl)) {
            val layerId = (layer)
                .layerId
            val exists: Boolean = annotationLayerMap.containsKey(layerId)
            if (exists) {
                // The layer is removed from this view's map and from viewRegistry.layers before it
                // is hidden, its annotations are destroyed and it is flagged destroyed. Setting
                // destroyed comes last.
                annotationLayerMap.remove(layerId)
                val n = ViewOutgoingNotification.DestroyAnnotationLayer(layerId)
                nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
                val registry = viewRegistry
                val hasLayer: Boolean = registry.entries.containsKey(layerId)
                if (hasLayer) {
                    registry.entries.remove(layerId)
                }
                layer.visible = false
                layer.destroyAllAnnotations()
                layer.destroyed = true
                return
            }
        }
        throw IllegalArgumentException("This annotation layer was not created using this ReaderView instance!")
    }

    /**
     * Focus the reader view on the reading position described by [options].
     *
     * @param options a [FocusOnReadingPositionOptions] instance holding the behavior configuration for focusing
     * the view.
     */
    override suspend fun focusOnReadingPosition(options: FocusOnReadingPositionOptions) =
        try {
            val n = ViewOutgoingRequest.FocusOnReadingPosition(options)
            nativeBridge.bridgeInput.send(n, nativeBridge.channelId).await()
            TelnetroResult.Success(Unit)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }

    override var activeNavigationAction: NavigationAction? = null
        internal set

    /**
     * List the annotation layers created by this view instance.
     */
    override val annotationLayers: List<ReaderViewAnnotationLayer>
        // The list is a copy, so later layer creation or destruction does not change a list
        // already returned.
        get() = annotationLayerMap.values.toList()

    /**
     * Every navigation getter below reads this snapshot. Until it is replaced, they all return the
     * defaults.
     */
    internal var viewState: ReaderViewStateData = ViewStateDefaults.createDefault()

    override val atEnd: Boolean
        get() = viewState.atEnd

    override val atStart: Boolean
        get() = viewState.atStart

    override val canPerformGoTo: Boolean
        get() = viewState.canPerformGoTo

    override val canPerformNext: Boolean
        get() = viewState.canPerformNext

    override val canPerformPrevious: Boolean
        get() = viewState.canPerformPrevious

    override val offScreenContentRendering: Boolean
        get() = viewState.offscreenContentRendering

    override val pageProgressionDirection: ReaderViewPageProgressionDirection?
        get() = viewState.pageProgressionDirection

    override val readingPosition: SimpleLocatorData?
        get() = viewState.readingPosition

    override val scrollState: ReaderViewScrollStateData
        get() = viewState.scrollState ?: ViewStateDefaults.scrollState

    override val visibleContentRendering: Boolean
        get() = viewState.visibleContentRendering

    override val visibleRange: SimpleLocatorData?
        get() = viewState.visibleRange

    override var readerDocuments: List<ReaderDocument> = listOf()
        set(value) {
            // Documents are checked in a fixed order: renderable, then owned by this engine, then
            // from one publication, then in spine order. The first failing rule decides which
            // TelnetroException is thrown.
            val invalids = value.filter { !it.renderable }

            if (invalids.isNotEmpty()) {
                throw TelnetroException("Cannot load readerDocuments which are not renderable into the ReaderView.")
            }

            // Every document's readerPublication must be among the engine's publications. An empty
            // list passes, because containsAll of nothing is true.
            val documentExtensionIds = readingSystemEngine.readerPublications
            val hasInvalidDocuments = !documentExtensionIds.containsAll(value.map { it.readerPublication })

            if (hasInvalidDocuments) {
                throw TelnetroException("Cannot load readerDocuments from another ReadingSystemEngine instance.")
            }

            if (value.isNotEmpty()) {
                // The first document's publication is the reference. The others are compared by
                // identity (!==), not equals, so each must share that exact instance.
                val publicationExtensionId = value[0].readerPublication

                for (document in value.drop(1)) {
                    if (document.readerPublication !== publicationExtensionId) {
                        throw TelnetroException("It's currently not possible to load reader documents from multiple publication sources.")
                    }
                }
            }

            // Spine indexes must strictly increase. For example, 2, 5, 7 is accepted, while 2, 2
            // or 5, 3 is rejected. For an empty or single-element list the range 0 until size - 1
            // is empty and no pair is checked.
            for (i in 0 until value.size - 1) {
                val current = value[i]
                val next = value[i + 1]
                if (current.indexInSpine >= next.indexInSpine) {
                    throw TelnetroException(
                        "Invalid ReaderDocument order. ReaderDocument list must follow the same order as the publication spine."
                    )
                }
            }

            // The field is assigned only after every check above has passed, so a rejected list
            // throws and leaves the previous documents in place.
            field = value
            // Each document becomes a pair of its readingOrderIndex and its spine index. Only
            // these pairs are sent, not the document objects.
            val indexes = value.map { doc ->
                doc as ReaderDocumentImpl
                ReaderPublicationDocumentIndexes(
                    doc.readingOrderIndex,
                    doc.documentData.indexInSpine,
                )
            }
            val n = ViewOutgoingNotification.SetReaderDocuments(indexes)
            nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
            return
        }

    override val renderers: List<Renderer>
        // The list is a copy, ordered by when each renderer was added.
        get() = rendererMap.values.toList()

    /**
     * All gesture types are allowed by default. The setter sends before storing and sends even
     * when the value is unchanged.
     */
    override var allowedGestureTypes: List<ReaderViewGestureType> = ReaderViewGestureType.values().asList()
        get() = field
        set(value) {
            val n = ViewOutgoingNotification.SetAllowedGestureTypes(value)
            nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
            field = value
        }

    override var activeGestureType: ReaderViewGestureType? = null
        internal set

    override var pageProgressionTimeline: PageProgressionTimeline? = null
        internal set

    internal var currentSyncMediaPlayer: SyncMediaPlayer? = null

    /**
     * Only the player is passed here, so the synchronization method is whatever setSyncMediaPlayer
     * uses by default.
     */
    override var syncMediaPlayer: SyncMediaPlayer?
        get() = currentSyncMediaPlayer
        set(value) {
            // Uses the interface's default synchronization method
            setSyncMediaPlayer(value)
        }

    override var visiblePages: List<VisiblePage> = listOf()
        internal set

    /**
     * This reads viewState, which is declared above and already holds the defaults, so the
     * transform manager starts from the default canTransform and activeTransform.
     */
    internal val transformManagerState = ViewTransformManager(
        viewState.canTransform,
        viewState.activeTransform,
        nativeBridge
    )

    override val transformManager: ReaderViewTransformManager
        get() = transformManagerState

    internal var currentRenderer: Renderer? = null

    override var activeRenderer: Renderer?
        get() = currentRenderer
        set(value) {
            // Null is allowed and clears the active renderer. A non-null value must already have
            // been added through addRenderer.
            if (value != null) {
                val contains: Boolean = rendererMap.containsKey(value.id)
                if (!contains) {
                    throw IllegalArgumentException("New renderer was not added to the this reader view instance!")
                }
            }

            // Disable responsive renderer selection
            val wasResponsive = responsiveRendererEnabled
            responsiveRendererEnabled = false

            // Renderers are compared by id. Listeners receive the old value first, because
            // currentRenderer is updated only after they run.
            if (currentRenderer?.id != value?.id) {
                val n = ViewOutgoingNotification.SetActiveRenderer(value?.id)
                nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
                for (listener in activeRendererListeners) {
                    listener.onActiveRendererChanged(currentRenderer, value)
                }
                currentRenderer = value
            } else if (wasResponsive) {
                val n = ViewOutgoingNotification.SetActiveRenderer(value?.id)
                nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
            }
        }

    override var responsiveRendererSelectionEnabled: Boolean
        get() = responsiveRendererEnabled
        set(value) {
            // Assigning the current value sends nothing.
            if (responsiveRendererEnabled == value) return
            if (value) {
                val n = ViewOutgoingNotification.SetResponsive()
                nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
            } else {
                // Turning responsive selection off pins the view to the current renderer, and that
                // renderer may be null.
                val id = currentRenderer?.id
                val n = ViewOutgoingNotification.SetActiveRenderer(id)
                nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
            }
            responsiveRendererEnabled = value
        }

    /**
     * Set the margins of this view instance.
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    override fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        val n = ViewOutgoingNotification.SetMargins(left, top, right, bottom)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
    }

    override var options: ReaderViewOptions by
    OptionsObserver(ReaderViewOptions(), this)
    private class OptionsObserver(
        options: ReaderViewOptions,
        private val readerView: ReaderViewImpl
    ) : ObservableProperty<ReaderViewOptions>(options) {
        // Every assignment is sent, even one equal to the old value. The initial default is never
        // sent.
        override fun afterChange(property: KProperty<*>, oldValue: ReaderViewOptions, newValue: ReaderViewOptions) {
            val n = ViewOutgoingNotification.SetViewOptions(newValue)
            readerView.nativeBridge.bridgeInput.sendNotification(n, readerView.nativeBridge.channelId)
        }
    }

    override var refreshOnResizeEnabled: Boolean by
    RefreshOnResizeObserver(this)
    private class RefreshOnResizeObserver(private val readerView: ReaderViewImpl) : ObservableProperty<Boolean>(true) {
        // Returning false vetoes the assignment, so setting the current value neither stores it
        // nor sends a message. The initial true is never sent.
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean {
            return if (oldValue != newValue) {
                val n = ViewOutgoingNotification.SetRefreshOnResizeEnabled(newValue)
                readerView.nativeBridge.bridgeInput.sendNotification(n, readerView.nativeBridge.channelId)
                true
            } else {
                false
            }
        }
    }

    override var contentSelectionEnabled: Boolean by
    ContentSelectionObserver(this)

    private class ContentSelectionObserver(private val readerView: ReaderViewImpl) : ObservableProperty<Boolean>(true) {
        // The new value is always stored, but it is sent only when it differs from the old one.
        // The initial true is never sent.
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (oldValue != newValue) {
                val n = ViewOutgoingNotification.SetContentSelectionEnabled(newValue)
                readerView.nativeBridge.bridgeInput.sendNotification(n, readerView.nativeBridge.channelId)
            }
        }
    }

    override var scriptedContentDocumentEventHandlersEnabled: Boolean by
    ScriptedContentObserver(this)

    private class ScriptedContentObserver(private val readerView: ReaderViewImpl) : ObservableProperty<Boolean>(true) {
        // The new value is always stored, but it is sent only when it differs from the old one.
        // The initial true is never sent.
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (oldValue != newValue) {
                val n = ViewOutgoingNotification.SetContentDocumentEventHandlersEnabled(newValue)
                readerView.nativeBridge.bridgeInput.sendNotification(n, readerView.nativeBridge.channelId)
            }
        }
    }

    override fun refresh(pauseRendering: Boolean) {
        val n = ViewOutgoingNotification.Refresh(pauseRendering)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    override fun removeOnActiveGestureTypeChangedListener(listener: OnActiveGestureTypeChangedListener) {
        activeGestureTypeListeners.remove(listener)
    }

    override fun removeOnActiveRendererChangedListener(listener: OnActiveRendererChangedListener) {
        activeRendererListeners.remove(listener)
    }

    override fun removeOnActiveTransformChangedListener(listener: OnActiveTransformChangedListener) {
        activeTransformListeners.remove(listener)
    }

    override fun removeOnCanPerformNavigationChangedListener(listener: OnCanPerformNavigationChangedListener) {
        canPerformNavigationListeners.remove(listener)
    }

    override fun removeOnClipboardEventListener(listener: OnClipboardEventListener) {
        clipboardEventListeners.remove(listener)
    }

    override fun removeOnKeyboardEventListener(listener: OnKeyboardEventListener) {
        keyboardEventListeners.remove(listener)
    }

    override fun removeOnMediaElementEventListener(listener: OnMediaElementEventListener) {
        mediaElementListeners.remove(listener)
    }

    override fun removeOnMouseEventListener(listener: OnMouseEventListener) {
        mouseEventListeners.remove(listener)
    }

    override fun removeOnNavigationIntentEventListener(listener: OnNavigationIntentEventListener) {
        navigationIntentListeners.remove(listener)
    }

    override fun removeOnNavigationStateChangedListener(listener: OnNavigationStateChangedListener) {
        navigationStateListeners.remove(listener)
    }

    override fun removeOnPageProgressionTimelineEventListener(listener: OnPageProgressionTimelineEventListener) {
        pageProgressionTimelineListeners.remove(listener)
    }

    override fun removeOnPointerEventListener(listener: OnPointerEventListener) {
        pointerEventListeners.remove(listener)
    }

    override fun removeOnReadingPositionChangedListener(listener: OnReadingPositionChangedListener) {
        readingPositionListeners.remove(listener)
    }

    override fun removeOnRendererScrollEventListener(listener: OnRendererScrollEventListener) {
        rendererScrollListeners.remove(listener)
    }

    override fun removeOnRendererScrollHeightChangedEventListener(listener: OnRendererScrollHeightChangedEventListener) {
        rendererScrollHeightListeners.remove(listener)
    }

    override fun removeOnRenderingStateChangedListener(listener: OnRenderingStateChangedListener) {
        renderingStateListeners.remove(listener)
    }

    override fun removeOnSelectionChangedListener(listener: OnSelectionChangedListener) {
        selectionListeners.remove(listener)
    }

    override fun removeOnSwipeNavigationGestureProgressChangedListener(
        listener: OnSwipeNavigationGestureProgressChangedListener
    ) {
        swipeGestureProgressListeners.remove(listener)
    }

    override fun removeOnVisibleContentChangedListener(listener: OnVisibleContentChangedListener) {
        visibleContentListeners.remove(listener)
    }

    /**
     * Set the content shown when there is no active renderer.
     *
     * @param content HTML
     */
    override fun setContentOnActiveRendererMissing(content: String) {
        val n = ViewOutgoingNotification.SetContentOnActiveRendererMissing(content)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
    }

    /**
     * Set the content shown on an empty page.
     *
     * @param content HTML
     */
    override fun setContentOnEmptyPage(content: String) {
        val n = ViewOutgoingNotification.SetContentOnEmptyPage(content)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
    }

    /**
     * Set the content shown when the license grace period has expired.
     *
     * @param content HTML
     */
    override fun setContentOnLicenseGracePeriodExpired(content: String) {
        val n = ViewOutgoingNotification.SetContentOnLicenseGracePeriodExpired(content)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
    }

    /**
     * Set the content shown when loading fails.
     *
     * @param content HTML
     */
    override fun setContentOnLoadError(content: String, requestId: String) {
        val n = ViewOutgoingNotification.SetContentOnLoadError(content, requestId)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
    }

    /**
     * Set the content shown while loading.
     *
     * @param content HTML
     */
    override fun setContentOnLoading(content: String) {
        val n = ViewOutgoingNotification.SetContentOnLoading(content)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
    }

    /**
     * Set the sync media player of this view instance. Only players created by the reading system engine are
     * accepted.
     *
     * @param player
     * @param method
     */
    override fun setSyncMediaPlayer(player: SyncMediaPlayer?, method: SyncMediaReaderViewSynchronizationMethod) {
        // Null is accepted and clears the player; it is sent with a null id. Any non-null player
        // must be a SyncMediaPlayerImpl.
        if (player != null && !(player is SyncMediaPlayerImpl)) {
            throw IllegalArgumentException("this player instance was not created by Telnetro ReadingSystemEngine")
        }
        currentSyncMediaPlayer = player
        val n = ViewOutgoingNotification.SetSyncMediaPlayer((player as? SyncMediaPlayerImpl)?.id, method)
        nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
    }

    /**
     * Fetch the rects of the visible content of [page].
     *
     * @param page
     * @param locator
     * @param options
     */
    override suspend fun fetchRectsForVisibleContent(
        page: VisiblePage,
        locator: SimpleLocatorData?,
        options: VisibleContentRectsOptions
    ) =
        page.fetchRectsForVisibleContent(locator, options)

    /**
     * Remove [renderer] from this view instance. A renderer that belongs to another view is rejected.
     *
     * @param renderer
     */
    override fun removeRenderer(renderer: Renderer) {
        // Removal clears onOptionsSet, so the renderer can later be added to any view again.
        if (rendererMap.containsKey(renderer.id)) {
            rendererMap.remove(renderer.id)
            renderer.onOptionsSet = null
            val n = ViewOutgoingNotification.RemoveRenderer(renderer.id)
            nativeBridge.bridgeInput.sendNotification(n, nativeBridge.channelId)
            // currentRenderer is cleared and listeners are told only when responsive selection is
            // off and the removed renderer is the active one. With responsive selection on,
            // currentRenderer is left as it was.
            if (!responsiveRendererEnabled) {
                if (currentRenderer?.id == renderer.id) {
                    currentRenderer = null
                    for (listener in activeRendererListeners) {
                        listener.onActiveRendererChanged(renderer, null)
                    }
                    return
                }
            }
        } else if (renderer.onOptionsSet != null) {
            throw IllegalArgumentException("Renderer was already added to different ReaderView!")
        }
    }

    /**
     * Navigate to the given [locator] using default goto options.
     *
     * @param locator
     */
    override suspend fun goTo(locator: SimpleLocatorData) =
        try {
            val location = WebClientLocation.Locator(locator)
            // A fresh ReaderViewGotoOptions is used, so this overload always navigates with the
            // default options.
            val options = ReaderViewGotoOptions()
            val n = ViewOutgoingRequest.GoTo(location, options)
            nativeBridge.bridgeInput.send(n, nativeBridge.channelId).await()
            TelnetroResult.Success(Unit)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }

    /**
     * Navigate to a navigation item using default goto options. Items not created by the reading system engine
     * result in an error.
     *
     * @param item navigation item that the publication should navigate into.
     */
    override suspend fun goTo(item: ReaderPublicationNavigationItem) =
        try {
            // A foreign navigation item throws inside the try, so the caller gets an Error result
            // rather than an exception.
            val nav = item as? ReaderNavigationItemImpl ?: throw InvalidReaderPublicationNavigationItem()
            val navItem = WebClientLocation.NavigationItem(nav.publicationId, nav.navigationItemId)
            // A fresh ReaderViewGotoOptions is used, so this overload always navigates with the
            // default options.
            val options = ReaderViewGotoOptions()
            val n = ViewOutgoingRequest.GoTo(navItem, options)
            nativeBridge.bridgeInput.send(n, nativeBridge.channelId).await()
            TelnetroResult.Success(Unit)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }

    /**
     * Navigate to a navigation item. Items not created by the reading system engine result in an error.
     *
     * @param item navigation item that the publication should navigate into.
     * @param options
     */
    override suspend fun goTo(item: ReaderPublicationNavigationItem, options: ReaderViewGotoOptions) =
        try {
            // A foreign navigation item throws inside the try, so the caller gets an Error result
            // rather than an exception.
            val nav = item as? ReaderNavigationItemImpl ?: throw InvalidReaderPublicationNavigationItem()
            val navItem = WebClientLocation.NavigationItem(nav.publicationId, nav.navigationItemId)
            val n = ViewOutgoingRequest.GoTo(navItem, options)
            nativeBridge.bridgeInput.send(n, nativeBridge.channelId).await()
            TelnetroResult.Success(Unit)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }

    /**
     * Navigate to the given [locator].
     *
     * @param locator
     * @param options
     */
    override suspend fun goTo(locator: SimpleLocatorData, options: ReaderViewGotoOptions) =
        try {
            val location = WebClientLocation.Locator(locator)
            val n = ViewOutgoingRequest.GoTo(location, options)
            nativeBridge.bridgeInput.send(n, nativeBridge.channelId).await()
            TelnetroResult.Success(Unit)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }

    /**
     * Scroll the reader view by [offsetInLength].
     *
     * @param offsetInLength the distance to scroll
     * @return whether the view did scroll
     */
    override suspend fun scrollBy(offsetInLength: Length): TelnetroResult<Boolean> =
        try {
            // A response of any other type fails the cast, and that failure is returned as an
            // Error.
            val n = nativeBridge.scrollBy(offsetInLength) as ViewIncomingResponse.ScrollBy
            TelnetroResult.Success(n.didScroll)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }

    override fun fetchRectsForVisibleContent(
        page: VisiblePage,
        locator: SimpleLocatorData?,
        options: VisibleContentRectsOptions,
        onSuccess: (VisibleContentRectsResultData) -> Unit,
        onError: (TelnetroException) -> Unit
    ) {
        page.fetchRectsForVisibleContent(locator, options, onSuccess) { onError(it.toTelnetroException()) }
    }

    override fun focusOnReadingPosition(
        options: FocusOnReadingPositionOptions,
        onSuccess: () -> Unit,
        onError: (TelnetroException) -> Unit
    ) {
        // The callback variants run the suspend version in this view's scope and route its result
        // to onSuccess or onError.
        launchRequest(this, { focusOnReadingPosition(options) }, onSuccess, onError)
    }

    override fun goTo(
        item: ReaderPublicationNavigationItem,
        options: ReaderViewGotoOptions,
        onSuccess: () -> Unit,
        onError: (TelnetroException) -> Unit
    ) {
        launchRequest(
            this,
            { goTo(item, options) },
            onSuccess,
            onError
        )
    }

    override fun goTo(
        item: ReaderPublicationNavigationItem,
        onSuccess: () -> Unit,
        onError: (TelnetroException) -> Unit
    ) {
        launchRequest(this, { goTo(item) }, onSuccess, onError)
    }

    override fun goTo(locator: SimpleLocatorData, onSuccess: () -> Unit, onError: (TelnetroException) -> Unit) {
        launchRequest(this, { goTo(locator) }, onSuccess, onError)
    }

    override fun goTo(
        locator: SimpleLocatorData,
        options: ReaderViewGotoOptions,
        onSuccess: () -> Unit,
        onError: (TelnetroException) -> Unit
    ) {
        launchRequest(this, { goTo(locator, options) }, onSuccess, onError)
    }

    override fun goToStart(onSuccess: () -> Unit, onError: (TelnetroException) -> Unit) {
        launchRequest(this, { goToStart() }, onSuccess, onError)
    }

    override fun next(onSuccess: () -> Unit, onError: (TelnetroException) -> Unit) {
        launchRequest(this, { next() }, onSuccess, onError)
    }

    override fun previous(onSuccess: () -> Unit, onError: (TelnetroException) -> Unit) {
        launchRequest(this, { previous() }, onSuccess, onError)
    }

    override fun scrollBy(
        offsetInLength: Length,
        onSuccess: (Boolean) -> Unit,
        onError: (TelnetroException) -> Unit
    ) {
        // The Boolean passed to onSuccess is the didScroll value from the suspend scrollBy.
        launchRequestWithData(this, { scrollBy(offsetInLength) }, onSuccess, onError)
    }

    /**
     * Navigate to the start.
     */
    override suspend fun goToStart() =
        try {
            val n = ViewOutgoingRequest.GoToStart()
            nativeBridge.bridgeInput.send(n, nativeBridge.channelId).await()
            TelnetroResult.Success(Unit)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }

    /**
     * Navigate to the next location. Failures are returned as [TelnetroResult.Error].
     */
    override suspend fun next() =
        try {
            val n = ViewOutgoingRequest.Next()
            nativeBridge.bridgeInput.send(n, nativeBridge.channelId).await()
            TelnetroResult.Success(Unit)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }

    /**
     * Navigate to the previous location. Failures are returned as [TelnetroResult.Error].
     */
    override suspend fun previous() =
        try {
            val n = ViewOutgoingRequest.Previous()
            nativeBridge.bridgeInput.send(n, nativeBridge.channelId).await()
            TelnetroResult.Success(Unit)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            TelnetroResult.Error(t.toTelnetroException())
        }
}
