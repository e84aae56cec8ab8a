/*
 * Wraps a zoomToClientPosition call in a suspend lambda; options must be non-null when the lambda
 * runs, or !! throws.
 */
package unnamed

import com.telnetro.readingsystem.base.TransformAnimationOptions

internal fun zoomToClientPositionAction(
    transform: ViewTransformManager,
    x: Double,
    y: Double,
    scale: Double,
    options: TransformAnimationOptions?
) = suspend { transform.zoomToClientPosition(x, y, scale, options!!) }
