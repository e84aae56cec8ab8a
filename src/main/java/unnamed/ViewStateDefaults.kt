package unnamed

import com.telnetro.readingsystem.base.ReaderViewGestureType
import com.telnetro.readingsystem.base.ReaderViewScrollStateData
import com.telnetro.readingsystem.base.ReaderViewStateData

/** The reader view's state before the web client has reported one. */
internal object ViewStateDefaults {
    /** Nothing scrolled and nothing measured yet. */
    val scrollState = ReaderViewScrollStateData(0.0, 0.0, 0.0, false)

    /**
     * Nothing is loaded: no position, no navigation possible. The switches start as the view's own
     * properties do (all gestures allowed, selection, scripts and responsive selection enabled).
     */
    fun createDefault(): ReaderViewStateData = ReaderViewStateData(
        activeGestureType = null,
        activeNavigationAction = null,
        activeTransform = null,
        allowedGestureTypes = ReaderViewGestureType.values().asList(),
        atEnd = false,
        atStart = false,
        canPerformGoTo = false,
        canPerformNext = false,
        canPerformPrevious = false,
        canTransform = false,
        contentSelectionEnabled = true,
        destroyed = false,
        offscreenContentRendering = false,
        pageProgressionDirection = null,
        readingPosition = null,
        responsiveRendererSelectionEnabled = true,
        scriptedContentDocumentEventHandlersEnabled = true,
        scrollState = scrollState,
        visibleContentRendering = false,
        visiblePages = emptyList(),
        visibleRange = null,
    )
}
