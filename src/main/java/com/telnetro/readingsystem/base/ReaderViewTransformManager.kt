package com.telnetro.readingsystem.base

import com.telnetro.core.base.Length
import com.telnetro.core.base.LengthUnit
import com.telnetro.core.base.Rect
import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.exception.TelnetroException

/**
 * The TransformManager is an interface to manage advanced transform operations for publication views.
 *
 * Transforms are temporary graphical transformations that can be used to focus on associated
 * elements such as footnotes or images. They can be removed at any point using the removeActiveTransform
 * method.
 */
public interface ReaderViewTransformManager {
    /**
     * The active transform data. When no active transform exists, this will return null.
     * The active transform data can be applied with the applyTransform method to reactivate a previously removed transform.
     */
    public val activeTransform: TransformData?

    /**
     * Whether this transform manager can apply transforms.
     */
    public val canTransform: Boolean

    /**
     * Applies the provided transformData object to the current view.
     * This will override the current active transform if one exists.
     */
    public fun applyTransform(
        transformData: TransformData,
        animationOptions: TransformAnimationOptions = TransformAnimationOptions(),
        onSuccess: () -> Unit = {},
        onError: (TelnetroException) -> Unit = {}
    )

    /**
     * Applies the provided transformData object to the current view.
     * This will override the current active transform if one exists.
     */
    public suspend fun applyTransform(transformData: TransformData, animationOptions: TransformAnimationOptions = TransformAnimationOptions()): TelnetroResult<Unit>

    /**
     * Removes the currently transformed state.
     */
    public fun removeActiveTransform(
        animationOptions: TransformAnimationOptions = TransformAnimationOptions(),
        onSuccess: () -> Unit = {},
        onError: (TelnetroException) -> Unit = {}
    )

    /**
     * Removes the currently transformed state.
     */
    public suspend fun removeActiveTransform(animationOptions: TransformAnimationOptions = TransformAnimationOptions()): TelnetroResult<Unit>

    /**
     * Transform the publication to zoom towards a position in the viewport.
     */
    public fun zoomToClientPosition(
        clientX: Double,
        clientY: Double,
        scale: Double,
        animationOptions: TransformAnimationOptions = TransformAnimationOptions(),
        onSuccess: () -> Unit = {},
        onError: (TelnetroException) -> Unit = {}
    )

    /**
     * Transform the publication to zoom towards a position in the viewport.
     *
     * @param clientX The x-coordinate in CSS pixels relative to the left of the client area of the viewport.
     * @param clientY The y-coordinate in CSS pixels relative to the top of the client area of the viewport.
     * @param scale An arbitrary factor to increase or decrease the current publications scale factor
     *
     */
    public suspend fun zoomToClientPosition(
        clientX: Double,
        clientY: Double,
        scale: Double,
        animationOptions: TransformAnimationOptions = TransformAnimationOptions()
    ): TelnetroResult<Unit>

    /**
     * Transform the publication to zoom towards a rectangle position in the viewport.
     */
    public fun zoomToClientRect(
        rect: Rect,
        options: TransformRectZoomOptions = TransformRectZoomOptions(),
        onSuccess: () -> Unit = {},
        onError: (TelnetroException) -> Unit = {}
    )

    /**
     * Transform the publication to zoom towards a rectangle position in the viewport.
     *
     * @param rect The rectangle in the viewport to zoom towards. The dimensions of the rectangle is expected to represent the viewport scale and position of the content.
     *
     */
    public suspend fun zoomToClientRect(rect: Rect, options: TransformRectZoomOptions = TransformRectZoomOptions()): TelnetroResult<Unit>

    /**
     * Transform the publication to zoom towards a position in the publication viewport coordinate system.
     */
    public fun zoomToPublicationViewportPosition(
        x: Length,
        y: Length,
        scale: Double,
        animationOptions: TransformAnimationOptions = TransformAnimationOptions(),
        onSuccess: () -> Unit = {},
        onError: (TelnetroException) -> Unit = {}
    )

    /**
     * Transform the publication to zoom towards a position in the publication viewport coordinate system.
     * The publications viewport coordinate system is offset by the left and top scroll position of the publication.
     *
     * @param x The x-position in the scrollable coordinate system
     * @param y The y-position in the scrollable coordinate system
     * @param scale An arbitrary factor to increase or decrease the current publications scale factor
     *
     */
    public suspend fun zoomToPublicationViewportPosition(
        x: Length,
        y: Length,
        scale: Double,
        animationOptions: TransformAnimationOptions = TransformAnimationOptions()
    ): TelnetroResult<Unit>

    /**
     * Transform the publication to zoom towards a rectangle position in the publication viewport coordinate system.
     */
    public fun zoomToPublicationViewportRect(
        rect: Rect,
        unit: LengthUnit,
        options: TransformRectZoomOptions = TransformRectZoomOptions(),
        onSuccess: () -> Unit = {},
        onError: (TelnetroException) -> Unit = {}
    )

    /**
     * Transform the publication to zoom towards a rectangle position in the publication viewport coordinate system.
     *
     * @param rect The rectangle in the viewport to zoom towards. The dimensions of the rectangle is expected to represent the viewport scale and position of the content.
     *
     */
    public suspend fun zoomToPublicationViewportRect(
        rect: Rect,
        unit: LengthUnit,
        options: TransformRectZoomOptions = TransformRectZoomOptions()
    ): TelnetroResult<Unit>

}
