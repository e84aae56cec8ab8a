/*
 * Turns optional Dp min and max bounds into pixel constraints and applies them to a single child,
 * both when measuring and for the four intrinsic-size queries. Every method first calls
 * resolveConstraints with the current density, so changes to the mutable bounds take effect on the
 * next query. The useIntrinsicSize flag decides how the resolved bounds combine with the incoming
 * values.
 */
package unnamed

internal class ConstrainedSizeModifier(
    var minWidth: Dp = Dp.Unspecified,
    var minHeight: Dp = Dp.Unspecified,
    var maxWidth: Dp = Dp.Unspecified,
    var maxHeight: Dp = Dp.Unspecified,
    var useIntrinsicSize: Boolean,
) : ModifierNode(), LayoutMeasurer {

    /**
     * When the resolved width is fixed, that width is returned without asking the child; otherwise
     * the child's answer is clamped into the resolved width range.
     */
    override fun minIntrinsicWidth(density: DensityScope, measurable: IntrinsicMeasurable, height: Int): Int {
        val constraints: Long = resolveConstraints(density)

        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            // The height passed to the child is used as is when useIntrinsicSize is set, else
            // clamped to the resolved height range first; e.g. with maxHeight resolving to 100 px,
            // a height of 300 reaches the child as 100.
            constraints.constrainWidth(
                measurable.minIntrinsicWidth(
                    if (useIntrinsicSize) height else constraints.constrainHeight(height)
                )
            )
        }
    }

    /**
     * Same scheme as minIntrinsicWidth, using the child's maximum intrinsic width.
     */
    override fun maxIntrinsicWidth(density: DensityScope, measurable: IntrinsicMeasurable, height: Int): Int {
        val constraints: Long = resolveConstraints(density)

        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            constraints.constrainWidth(
                measurable.maxIntrinsicWidth(
                    if (useIntrinsicSize) height else constraints.constrainHeight(height)
                )
            )
        }
    }

    /**
     * Mirrors minIntrinsicWidth with the width and height roles swapped.
     */
    override fun minIntrinsicHeight(density: DensityScope, measurable: IntrinsicMeasurable, width: Int): Int {
        val constraints: Long = resolveConstraints(density)

        return if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            constraints.constrainHeight(
                measurable.minIntrinsicHeight(
                    if (useIntrinsicSize) width else constraints.constrainWidth(width)
                )
            )
        }
    }

    // Converts the Dp bounds to pixel constraints; an unspecified maximum stays unbounded
    // and a minimum is clamped to its maximum.
    fun resolveConstraints(scope: LayoutScope): Long {
        // A negative Dp rounds to a negative pixel count, which is raised to 0.
        var maxW = if (!maxWidth.isUnspecified)
            scope.roundToPx(maxWidth).coerceAtLeast(0) else Int.MAX_VALUE

        var maxH = if (!maxHeight.isUnspecified)
            scope.roundToPx(maxHeight).coerceAtLeast(0) else Int.MAX_VALUE

        // Example: maxWidth 40 px and minWidth 100 px give minW 40; with maxWidth unspecified,
        // maxW is Int.MAX_VALUE, and a minimum that ends up equal to it falls back to 0.
        var minW = if (!minWidth.isUnspecified) {
            scope.roundToPx(minWidth).coerceAtLeast(0).run {
                if (this > maxW) maxW else this
            }.takeIf { it != Int.MAX_VALUE } ?: 0
        } else 0

        var minH = if (!minHeight.isUnspecified) {
            scope.roundToPx(minHeight).coerceAtLeast(0).run {
                if (this > maxH) maxH else this
            }.takeIf { it != Int.MAX_VALUE } ?: 0
        } else 0

        return ConstraintSolver.Constraints(minW, maxW, minH, maxH)
    }

    override fun maxIntrinsicHeight(density: DensityScope, measurable: IntrinsicMeasurable, width: Int): Int {
        val constraints = resolveConstraints(density)

        return if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            constraints.constrainHeight(
                measurable.maxIntrinsicHeight(
                    if (useIntrinsicSize) width else constraints.constrainWidth(width)
                )
            )
        }
    }

    override fun measure(
        scope: LayoutScope,
        measurable: Measurable,
        constraints: Long
    ): MeasuredContent {
        val resolved = resolveConstraints(scope)

        // With useIntrinsicSize the incoming constraints are combined directly with the resolved
        // ones. Otherwise, e.g. for an incoming width of 300..500 with only maxWidth set to 200
        // px, the max becomes 200 and the incoming min of 300 is lowered to 200.
        val nextConstraints = if (useIntrinsicSize) {
            constraints.constrain(resolved)
        } else {
            // Unspecified bounds fall back to the incoming constraints, kept within the resolved ones.
            ConstraintSolver.Constraints(
                minWidth = if (!minWidth.isUnspecified) resolved.minWidth else
                    constraints.minWidth.let { if (it > resolved.maxWidth) resolved.maxWidth else it },

                maxWidth = if (!maxWidth.isUnspecified) resolved.maxWidth else
                    constraints.maxWidth.let { if (it < resolved.minWidth) resolved.minWidth else it },

                minHeight = if (!minHeight.isUnspecified) resolved.minHeight else
                    constraints.minHeight.let { if (it > resolved.maxHeight) resolved.maxHeight else it },

                maxHeight = if (!maxHeight.isUnspecified) resolved.maxHeight else
                    constraints.maxHeight.let { if (it < resolved.minHeight) resolved.minHeight else it }
            )
        }

        // The child is measured once; this layout takes the child's exact size and places it at
        // 0,0.
        val placeable = measurable.measure(nextConstraints)
        val w = placeable.width
        val h = placeable.height

        return scope.layout(
            width = w,
            height = h,
            placementBlock = {
                placeable.placeRelative(0, 0)
            }
        )
    }
}
