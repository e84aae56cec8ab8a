/*
 * Declares the contract of a reader view that shows a list of reader documents through one active
 * renderer chosen from several. It exposes reading position, visible range, visible pages, page
 * progression and scroll state as read-only properties. Callers move through content with goTo,
 * goToStart, next, previous and scrollBy, and can read the atStart, atEnd and canPerform flags as
 * navigation state. Changes reach callers through listener objects that are registered with add
 * methods and detached with matching remove methods. Custom CSS, margins, placeholder HTML,
 * annotation layers and a sync media player are set up on the same object.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.Length
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.exception.TelnetroException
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
import unnamed.Experimental

/**
 * Every asynchronous operation has two forms: a suspend function returning TelnetroResult, and a
 * callback form taking onSuccess and onError. The callback forms default to empty singleton
 * objects, so if onError is omitted a failure is dropped with no signal. A trailing lambda always
 * binds to the last parameter, which is onError, not onSuccess.
 */
interface ReaderView {
    // VARIABLES

    /**
     * All of the renderers available to this reader view.
     */
    public val renderers: List<Renderer>

    /**
     * The currently active renderer.
     */
    public var activeRenderer: Renderer?

    /**
     * The reading position.
     */
    public val readingPosition: SimpleLocatorData?

    /**
     * The currently visible range of content.
     */
    public val visibleRange: SimpleLocatorData?

    /**
     * The reader view options.
     */
    public var options: ReaderViewOptions

    /**
     * The page progression timeline.
     */
    public val pageProgressionTimeline: PageProgressionTimeline?

    /**
     * The direction in which the pages progress.
     */
    public val pageProgressionDirection: ReaderViewPageProgressionDirection?

    public val visiblePages: List<VisiblePage>

    /**
     * Nullable, so there may be no active gesture; activeNavigationAction is nullable in the same
     * way. allowedGestureTypes is the only one of the three that callers can assign.
     */
    public val activeGestureType: ReaderViewGestureType?

    public val activeNavigationAction: NavigationAction?

    public var allowedGestureTypes: List<ReaderViewGestureType>

    /**
     * Read-only to callers; createAnnotationLayer and destroyAnnotationLayer are the only
     * layer-changing calls this interface offers.
     */
    public val annotationLayers: List<ReaderViewAnnotationLayer>

    public val atEnd: Boolean

    public val atStart: Boolean

    /**
     * These are read-only flags named after the goTo, next and previous calls below.
     */
    public val canPerformGoTo: Boolean

    public val canPerformNext: Boolean

    public val canPerformPrevious: Boolean

    public var contentSelectionEnabled: Boolean

    public val offScreenContentRendering: Boolean

    /**
     * List has no mutators, so replacing the documents means assigning a whole new list to this
     * property.
     */
    public var readerDocuments: List<ReaderDocument>

    public var refreshOnResizeEnabled: Boolean

    public var responsiveRendererSelectionEnabled: Boolean

    public var scriptedContentDocumentEventHandlersEnabled: Boolean

    /**
     * Non-null, unlike readingPosition and visibleRange, so callers need no null check before
     * reading it.
     */
    public val scrollState: ReaderViewScrollStateData

    public var syncMediaPlayer: SyncMediaPlayer?
        @Experimental set

    /**
     * Non-null and read-only, so the transform manager object is obtained from here rather than
     * supplied by callers.
     */
    public val transformManager: ReaderViewTransformManager

    public val visibleContentRendering: Boolean

    /**
     * Takes a CSS string; the interface has no matching call to remove CSS after it is added.
     */
    public fun addCustomCss(css: String): Unit

    /**
     * mediaQueryRule is nullable and defaults to null, so a renderer can be added with no rule.
     * removeRenderer takes only the renderer.
     */
    public fun addRenderer(renderer: Renderer, mediaQueryRule: String? = null): Unit

    public fun removeRenderer(renderer: Renderer): Unit

    public fun clearContentSelection(): Unit

    /**
     * Returns a ReaderViewAnnotationLayer of the same type that destroyAnnotationLayer accepts.
     */
    public fun createAnnotationLayer(): ReaderViewAnnotationLayer

    public fun destroyAnnotationLayer(readerViewAnnotationLayer: ReaderViewAnnotationLayer): Unit

    @Experimental
    public suspend fun fetchRectsForVisibleContent(
        visiblePage: VisiblePage,
        locator: SimpleLocatorData? = null,
        options: VisibleContentRectsOptions = VisibleContentRectsOptions()
    ): TelnetroResult<VisibleContentRectsResultData>

    /**
     * onSuccess has no default here and must be passed; every other callback form in this
     * interface supplies one. It receives the same VisibleContentRectsResultData that the suspend
     * form wraps in TelnetroResult.
     */
    @Experimental
    public fun fetchRectsForVisibleContent(
        visiblePage: VisiblePage,
        locator: SimpleLocatorData? = null,
        options: VisibleContentRectsOptions = VisibleContentRectsOptions(),
        onSuccess: (VisibleContentRectsResultData) -> Unit,
        onError: (TelnetroException) -> Unit = FetchRectsErrorDefault
    ): Unit

    /**
     * Both forms require options; unlike goTo, there is no overload without
     * FocusOnReadingPositionOptions.
     */
    public suspend fun focusOnReadingPosition(options: FocusOnReadingPositionOptions): TelnetroResult<Unit>

    public fun focusOnReadingPosition(
        options: FocusOnReadingPositionOptions,
        onSuccess: () -> Unit = FocusOnReadingPositionSuccessDefault,
        onError: (TelnetroException) -> Unit = FocusOnReadingPositionErrorDefault
    ): Unit

    /**
     * Four suspend overloads cover a SimpleLocatorData target or a ReaderPublicationNavigationItem
     * target, each with or without ReaderViewGotoOptions.
     */
    public suspend fun goTo(locator: SimpleLocatorData, options: ReaderViewGotoOptions): TelnetroResult<Unit>

    public suspend fun goTo(locator: SimpleLocatorData): TelnetroResult<Unit>

    public suspend fun goTo(navigationItem: ReaderPublicationNavigationItem, options: ReaderViewGotoOptions): TelnetroResult<Unit>

    public suspend fun goTo(navigationItem: ReaderPublicationNavigationItem): TelnetroResult<Unit>

    /**
     * The four callback overloads mirror the suspend ones, and each has its own pair of default
     * singletons, so changing one overload's default affects no other. A bare goTo(locator)
     * resolves to the suspend overload, because Kotlin prefers a candidate that fills no default
     * arguments. The callback form is chosen only when at least one lambda is passed.
     */
    public fun goTo(
        locator: SimpleLocatorData,
        onSuccess: () -> Unit = GotoLocatorSuccessDefault,
        onError: (TelnetroException) -> Unit = GotoLocatorErrorDefault
    ): Unit

    public fun goTo(
        locator: SimpleLocatorData,
        options: ReaderViewGotoOptions,
        onSuccess: () -> Unit = GotoLocatorOptionsSuccessDefault,
        onError: (TelnetroException) -> Unit = GotoLocatorOptionsErrorDefault
    ): Unit

    public fun goTo(
        navigationItem: ReaderPublicationNavigationItem,
        onSuccess: () -> Unit = GotoNavigationItemSuccessDefault,
        onError: (TelnetroException) -> Unit = GotoNavigationItemErrorDefault
    ): Unit

    public fun goTo(
        navigationItem: ReaderPublicationNavigationItem,
        options: ReaderViewGotoOptions,
        onSuccess: () -> Unit = GotoNavigationItemOptionsSuccessDefault,
        onError: (TelnetroException) -> Unit = GotoNavigationItemOptionsErrorDefault
    ): Unit

    /**
     * The same overload rule applies to goToStart(), next() and previous(): a call with no
     * arguments picks the suspend form and therefore needs a coroutine.
     */
    public suspend fun goToStart(): TelnetroResult<Unit>

    public fun goToStart(
        onSuccess: () -> Unit = GotoStartSuccessDefault,
        onError: (TelnetroException) -> Unit = GotoStartErrorDefault
    ): Unit

    /**
     * next and previous share one shape: a suspend form returning TelnetroResult<Unit> and a
     * callback form whose onSuccess takes no arguments.
     */
    public suspend fun next(): TelnetroResult<Unit>

    public fun next(
        onSuccess: () -> Unit = NextSuccessDefault,
        onError: (TelnetroException) -> Unit = NextErrorDefault
    ): Unit

    public suspend fun previous(): TelnetroResult<Unit>

    public fun previous(
        onSuccess: () -> Unit = PreviousSuccessDefault,
        onError: (TelnetroException) -> Unit = PreviousErrorDefault
    ): Unit

    /**
     * force defaults to false, so refresh() with no argument is the non-forced call.
     */
    public fun refresh(force: Boolean = false): Unit

    /**
     * Unlike the other navigation calls, the result carries a Boolean. The callback form passes
     * that same Boolean to onSuccess, and ScrollBySuccessDefault discards it.
     */
    public suspend fun scrollBy(length: Length): TelnetroResult<Boolean>

    public fun scrollBy(
        length: Length,
        onSuccess: (Boolean) -> Unit = ScrollBySuccessDefault,
        onError: (TelnetroException) -> Unit = ScrollByErrorDefault
    ): Unit

    /**
     * These five setters each take an HTML string for the state named in the method; only
     * setContentOnLoadError also takes retryButtonText.
     */
    public fun setContentOnActiveRendererMissing(html: String): Unit

    public fun setContentOnEmptyPage(html: String): Unit

    public fun setContentOnLicenseGracePeriodExpired(html: String): Unit

    public fun setContentOnLoadError(html: String, retryButtonText: String): Unit

    public fun setContentOnLoading(html: String): Unit

    /**
     * Every side defaults to 0, so setMargins(top = 16) passes 0 for left, right and bottom rather
     * than leaving them unspecified.
     */
    public fun setMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): Unit

    /**
     * Unlike assigning the syncMediaPlayer property, this call also takes initialSyncMethod, which
     * defaults to SYNC_MEDIA_SEEK. The parameter type allows null.
     */
    public fun setSyncMediaPlayer(
        syncMediaPlayer: SyncMediaPlayer?,
        initialSyncMethod: SyncMediaReaderViewSynchronizationMethod = SyncMediaReaderViewSynchronizationMethod.SYNC_MEDIA_SEEK
    ): Unit

    /**
     * Nineteen add methods follow, one per listener interface, and each has a remove method below
     * that takes the same listener type.
     */
    public fun addOnActiveGestureTypeChangedListener(listener: OnActiveGestureTypeChangedListener): Unit

    public fun addOnActiveRendererChangedListener(listener: OnActiveRendererChangedListener): Unit

    public fun addOnActiveTransformChangedListener(listener: OnActiveTransformChangedListener): Unit

    public fun addOnCanPerformNavigationChangedListener(listener: OnCanPerformNavigationChangedListener): Unit

    public fun addOnClipboardEventListener(listener: OnClipboardEventListener): Unit

    public fun addOnKeyboardEventListener(listener: OnKeyboardEventListener): Unit

    public fun addOnMediaElementEventListener(listener: OnMediaElementEventListener): Unit

    public fun addOnMouseEventListener(listener: OnMouseEventListener): Unit

    public fun addOnNavigationIntentEventListener(listener: OnNavigationIntentEventListener): Unit

    public fun addOnNavigationStateChangedListener(listener: OnNavigationStateChangedListener): Unit

    public fun addOnPageProgressionTimelineEventListener(listener: OnPageProgressionTimelineEventListener): Unit

    public fun addOnPointerEventListener(listener: OnPointerEventListener): Unit

    public fun addOnReadingPositionChangedListener(listener: OnReadingPositionChangedListener): Unit

    public fun addOnRendererScrollEventListener(listener: OnRendererScrollEventListener): Unit

    public fun addOnRendererScrollHeightChangedEventListener(listener: OnRendererScrollHeightChangedEventListener): Unit

    public fun addOnRenderingStateChangedListener(listener: OnRenderingStateChangedListener): Unit

    public fun addOnSelectionChangedListener(listener: OnSelectionChangedListener): Unit

    public fun addOnSwipeNavigationGestureProgressChangedListener(listener: OnSwipeNavigationGestureProgressChangedListener): Unit

    public fun addOnVisibleContentChangedListener(listener: OnVisibleContentChangedListener): Unit

    /**
     * The remove counterparts follow in the same order as the add methods above.
     */
    public fun removeOnActiveGestureTypeChangedListener(listener: OnActiveGestureTypeChangedListener): Unit

    public fun removeOnActiveRendererChangedListener(listener: OnActiveRendererChangedListener): Unit

    public fun removeOnActiveTransformChangedListener(listener: OnActiveTransformChangedListener): Unit

    public fun removeOnCanPerformNavigationChangedListener(listener: OnCanPerformNavigationChangedListener): Unit

    public fun removeOnClipboardEventListener(listener: OnClipboardEventListener): Unit

    public fun removeOnKeyboardEventListener(listener: OnKeyboardEventListener): Unit

    public fun removeOnMediaElementEventListener(listener: OnMediaElementEventListener): Unit

    public fun removeOnMouseEventListener(listener: OnMouseEventListener): Unit

    public fun removeOnNavigationIntentEventListener(listener: OnNavigationIntentEventListener): Unit

    public fun removeOnNavigationStateChangedListener(listener: OnNavigationStateChangedListener): Unit

    public fun removeOnPageProgressionTimelineEventListener(listener: OnPageProgressionTimelineEventListener): Unit

    public fun removeOnPointerEventListener(listener: OnPointerEventListener): Unit

    public fun removeOnReadingPositionChangedListener(listener: OnReadingPositionChangedListener): Unit

    public fun removeOnRendererScrollEventListener(listener: OnRendererScrollEventListener): Unit

    public fun removeOnRendererScrollHeightChangedEventListener(listener: OnRendererScrollHeightChangedEventListener): Unit

    public fun removeOnRenderingStateChangedListener(listener: OnRenderingStateChangedListener): Unit

    public fun removeOnSelectionChangedListener(listener: OnSelectionChangedListener): Unit

    public fun removeOnSwipeNavigationGestureProgressChangedListener(listener: OnSwipeNavigationGestureProgressChangedListener): Unit

    public fun removeOnVisibleContentChangedListener(listener: OnVisibleContentChangedListener): Unit
}
