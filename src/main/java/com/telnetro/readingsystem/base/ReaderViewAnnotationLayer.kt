package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.exception.ViewAnnotationLayerDestroyedException
import com.telnetro.readingsystem.listener.OnAnnotationClickListener
import com.telnetro.readingsystem.listener.OnAnnotationContextMenuListener
import com.telnetro.readingsystem.listener.OnAnnotationIntersectsVisibleRangeChangedListener

/**
 * A layer in which annotations are created and managed.
 */
public interface ReaderViewAnnotationLayer {
    /** This property controls whether the annotation layer is visible. */
    public var visible: Boolean

    /** The options of this annotation layer. */
    public var options: ReaderViewAnnotationLayerOptions

    /** The default options for annotations in this layer. */
    public var defaultAnnotationOptions: ReaderViewAnnotationOptions

    /**
     * A readonly property that returns a list of all annotations that are currently associated with the
     * Annotation Layer.
     */
    public val annotations: List<ReaderViewAnnotation>

    /** A readonly property that indicates whether or not the ReaderViewAnnotationLayer has been destroyed. */
    public val destroyed: Boolean

    /**
     * Adds annotations to the annotation layer.
     *
     * @param locators
     * A list of data objects with locators used to position the annotations.
     * @return A list of objects representing the added annotations to the Annotation Layer
     */
    @Throws(ViewAnnotationLayerDestroyedException::class)
    public fun createAnnotations(locators: List<SimpleLocatorData>): List<ReaderViewAnnotation>

    /**
     * Adds an annotation to the annotation layer.
     *
     * @param locator
     * A data object with a locator used to position the annotation.
     * @param customData
     * Custom data connected to the annotation
     * @return A object representing the added annotation to the Annotation Layer
     */
    public fun createAnnotation(locator: SimpleLocatorData, customData: Any? = null): ReaderViewAnnotation?

    /**
     * Destroys all annotations associated with the Annotation Layer.
     */
    public fun destroyAllAnnotations()

    /**
     * Destroys and removes the annotation from the Annotation Layer.
     *
     * @param annotation
     * The annotation that should be destroyed
     */
    public fun destroyAnnotation(annotation: ReaderViewAnnotation)

    /** Reload all annotations in the annotation layer */
    public fun refreshAnnotations()

    /** Adds an `OnAnnotationClickListener` */
    public fun addOnAnnotationClickListener(listener: OnAnnotationClickListener)

    /** Removes an `OnAnnotationClickListener` */
    public fun removeOnAnnotationClickListener(listener: OnAnnotationClickListener)

    /** Adds an `OnAnnotationContextMenuListener` */
    public fun addOnAnnotationContextMenuListener(listener: OnAnnotationContextMenuListener)

    /**
     * Removes an `OnAnnotationContextMenuListener`
     */
    public fun removeOnAnnotationContextMenuListener(listener: OnAnnotationContextMenuListener)

    /** Adds an `OnAnnotationIntersectsVisibleRangeChangedListener` */
    public fun addOnAnnotationIntersectsVisibleRangeChangedListener(listener: OnAnnotationIntersectsVisibleRangeChangedListener)

    /** Removes an `OnAnnotationIntersectsVisibleRangeChangedListener` */
    public fun removeOnAnnotationIntersectsVisibleRangeChangedListener(listener: OnAnnotationIntersectsVisibleRangeChangedListener)
}
