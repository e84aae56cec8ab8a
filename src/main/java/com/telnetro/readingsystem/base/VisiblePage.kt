package com.telnetro.readingsystem.base

import com.telnetro.core.base.Rect
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.core.publication.base.PageSpreadSlot

/**
 * Each action comes in two forms taking the same inputs: a suspend form that returns a
 * TelnetroResult, and a callback form that reports through onSuccess or onError. The default
 * options leave includeNodeData false. The boundingClientRect in VisibleContentRectsResultData may
 * be null, even though the boundingClientRect property on this interface is never null.
 */
interface VisiblePage {
    /**
     * A bounding client rectangle that includes all visible elements of the page.
     */
    val boundingClientRect: Rect

    /**
     * The document index in the spine that the visible page is presented by.
     */
    val readerDocumentIndexInSpine: Int

    /**
     * The locator representing the start position of the visible page.
     */
    val startLocator: SimpleLocatorData

    /**
     * The locator representing the entire range of the visible page.
     */
    val rangeLocator: SimpleLocatorData

    /**
     * The slot in the page spread this page is presented by (e.g. the left or the right slot).
     */
    val pageSpreadSlot: PageSpreadSlot

    /**
     * Set the current content selection.
     *
     * @param locator Used to set the selection. The locator needs to represent a Range to work. If the locator represents
     * a point, it will first be expanded to represent range. Any currently existing content selection will first be cleared before
     * the new selection is applied.
     * @return A promise that resolves when the new content selection has been registered.
     */
    suspend fun setContentSelection(locator: SimpleLocatorData): TelnetroResult<Unit>

    /**
     * Set the current content selection.
     * @param locator Used to set the selection. The locator needs to represent a Range to work. If the locator represents
     * a point, it will first be expanded to represent range. Any currently existing content selection will first be cleared before
     * the new selection is applied.
     * @param onSuccess Called when the new content selection is active.
     * @param onError Called if there was an error setting the locator.
     */
    fun setContentSelection(locator: SimpleLocatorData, onSuccess: () -> Unit, onError: (error: Throwable) -> Unit)


    /**
     * Fetch the visible content rects as well as the bounding client rect for the entire page.
     *
     * @param locator An optional locator to fetch rects for. If no locator is passed, rects are returned for
     * the entire page. If a locator is passed, rects are returned that intersect with this locators range.
     * @param options Options for how to fetch the rects. If `includeNodeData` is `true`, node data is included together
     * with the corresponding element rect.
     * @return A promise that resolves with the result when the action completes.
     */
    suspend fun fetchRectsForVisibleContent(locator: SimpleLocatorData? = null, options: VisibleContentRectsOptions = VisibleContentRectsOptions()): TelnetroResult<VisibleContentRectsResultData>

    /**
     * Fetch the visible content rects as well as the bounding client rect for the entire page.
     * @param locator An optional locator to fetch rects for. If no locator is passed, rects are returned for
     * the entire page. If a locator is passed, rects are returned that intersect with this locators range.
     * @param options Options for how to fetch the rects. If `includeNodeData` is `true`, node data is included together
     * with the corresponding element rect.
     * @param onSuccess Called when the action is successfully completed.
     * @param onError Called if there was an error when fetching the rects.
     */
    fun fetchRectsForVisibleContent(locator: SimpleLocatorData? = null, options: VisibleContentRectsOptions = VisibleContentRectsOptions(), onSuccess: (result: VisibleContentRectsResultData) -> Unit, onError: (error: Throwable) -> Unit)
}
