/*
 * Sizes and draws a layout node's content from a Painter. The paint extension adds a
 * PainterElement to the modifier chain. PainterModifier holds the mutable painter settings, and
 * its measure and intrinsic methods all go through resolveConstraints, which turns incoming
 * constraints into ones driven by the painter's intrinsic size and scaled by the combiner.
 * onResult then works out a matching scaled size from the actual draw area, aligns it, draws the
 * painter under a temporary canvas translation and then draws the wrapped content. Sizes travel as
 * packed Longs, with the width in the high 32 bits and the height in the low 32 bits, each a float
 * bit pattern.
 */
package unnamed

/**
 * Paints [Modifier3] with [painter] by adding a [PainterElement].
 *
 * @param painter to paint the content of this layout
 * @param sizeToIntrinsics whether to respect the intrinsic size of the [Painter]
 * @param alignment optional alignment configuration
 * @param scale param to configure how content should be scaled
 * @param alpha optional opacity to be applied to the [Painter] when it is rendered
 * @param colorFilter optional colorFilter to apply for the [Painter] when it is rendered
 */
fun Modifier3.paint(
    painter: Painter,
    sizeToIntrinsics: Boolean = true,
    alignment: Alignment2 = Alignment2.Default,
    scale: LongCombiner = LongCombiner.Default,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null
) = this.then(
    PainterElement(
        painter = painter,
        sizeToIntrinsics = sizeToIntrinsics,
        alignment = alignment,
        contentScale = scale,
        alpha = alpha,
        colorFilter = colorFilter
    )
)

/**
 * Every property is a var, and measure and draw read the current values each time, so new painter
 * settings take effect on the next pass without rebuilding the node.
 */
class PainterModifier(
    var painter: Painter,
    var sizeToIntrinsics: Boolean,
    var alignment: Alignment2 = Arrangements.defaultAlignment,
    var combiner: LongCombiner = DurationCompanion.defaultCombiner,
    var alpha: Float = 1.0f,
    var colorFilter: ColorFilter? = null
) : ModifierNode(), LayoutMeasurer, ScreenCallbacks {
    // When sizing to intrinsics, a width query bounds only the height and runs resolveConstraints.
    // It returns the larger of the resolved min width and the child's own intrinsic width.
    // Otherwise the child answers alone.
    override fun minIntrinsicWidth(density: DensityScope, measurable: IntrinsicMeasurable, height: Int): Int {
        if (shouldSizeToIntrinsics()) {
            val constraints = resolveConstraints(Constraints(maxHeight = height))
            return maxOf(ConstraintUtils.getMinWidth_impl(constraints), measurable.minIntrinsicWidth(height))
        }
        return measurable.minIntrinsicWidth(height)
    }

    // Same as minIntrinsicWidth but with the child's max intrinsic width, so the painter's
    // resolved width still acts as a floor.
    override fun maxIntrinsicWidth(density: DensityScope, measurable: IntrinsicMeasurable, height: Int): Int {
        if (shouldSizeToIntrinsics()) {
            val constraints = resolveConstraints(Constraints(maxHeight = height))
            return maxOf(ConstraintUtils.getMinWidth_impl(constraints), measurable.maxIntrinsicWidth(height))
        }
        return measurable.maxIntrinsicWidth(height)
    }

    override fun clipsToBounds(): Boolean = false

    // Mirror of the width case: only the width is bounded, and the resolved min height is the
    // floor under the child's min intrinsic height.
    override fun minIntrinsicHeight(density: DensityScope, measurable: IntrinsicMeasurable, width: Int): Int {
        if (shouldSizeToIntrinsics()) {
            val constraints = resolveConstraints(Constraints(maxWidth = width))
            return maxOf(ConstraintUtils.getMinHeight_impl(constraints), measurable.minIntrinsicHeight(width))
        }
        return measurable.minIntrinsicHeight(width)
    }

    // Both the flag and a defined intrinsic size are needed. If either is missing,
    // resolveConstraints either fills bounded constraints or uses the clamped, unscaled target
    // size.
    fun shouldSizeToIntrinsics(): Boolean {
        // 9205357640488583168L has NaN in both halves, meaning the painter has no intrinsic size
        return sizeToIntrinsics && painter.intrinsicSize != 9205357640488583168L
    }

    override fun maxIntrinsicHeight(density: DensityScope, measurable: IntrinsicMeasurable, width: Int): Int {
        if (shouldSizeToIntrinsics()) {
            val constraints = resolveConstraints(Constraints(maxWidth = width))
            return maxOf(ConstraintUtils.getMinHeight_impl(constraints), measurable.maxIntrinsicHeight(width))
        }
        return measurable.maxIntrinsicHeight(width)
    }

    // Returns a copy of constraints whose minimums are raised to the size the painter should take;
    // the maximums are never changed. Example: intrinsic size 100x50 with Constraints(maxHeight =
    // 20). The width is unbounded, so the early return is skipped. The targets are 100 and 50, and
    // clamping gives 100x20. When sizing to intrinsics, the 100x50 start size is then multiplied
    // by whatever the combiner derives from 100x50 and 100x20.
    fun resolveConstraints(constraints: Long): Long {
        // Despite its name, this is true only when both width and height are bounded.
        val hasBoundedWidth = ConstraintUtils.getHasBoundedWidth_impl(constraints) && ConstraintUtils.getHasBoundedHeight_impl(constraints)
        val hasFixedDimensions = ConstraintUtils.getHasFixedWidth_impl(constraints) && ConstraintUtils.getHasFixedHeight_impl(constraints)

        // With no intrinsic sizing and both axes bounded, or with both axes fixed, the content
        // fills the maximums: the minimums are set equal to the maximums.
        if ((!shouldSizeToIntrinsics() && hasBoundedWidth) || hasFixedDimensions) {
            return ConstraintUtils.copy(
                constraints,
                minWidth = ConstraintUtils.getMaxWidth_impl(constraints),
                minHeight = ConstraintUtils.getMaxHeight_impl(constraints)
            )
        }

        val intrinsicSize = painter.intrinsicSize
        // An unspecified or non-finite intrinsic axis falls back to the constraint minimum, so a
        // painter with only a width still gets a usable height.
        val targetWidth = if (isWidthSpecified(intrinsicSize)) {
            Math.round(java.lang.Float.intBitsToFloat((intrinsicSize shr 32).toInt()))
        } else {
            ConstraintUtils.getMinWidth_impl(constraints)
        }

        val targetHeight = if (isHeightSpecified(intrinsicSize)) {
            Math.round(java.lang.Float.intBitsToFloat((intrinsicSize and 0xFFFFFFFFL).toInt()))
        } else {
            ConstraintUtils.getMinHeight_impl(constraints)
        }

        // Clamping happens before packing, so constrainedSize always fits the incoming constraints
        // on both axes.
        val constrainedWidth = constrainWidth(constraints, targetWidth)
        val constrainedHeight = constrainHeight(constraints, targetHeight)
        val constrainedSize = Size2.constructor_impl(
            (constrainedHeight.toFloat().toRawBits().toLong() and 0xFFFFFFFFL) or
                (constrainedWidth.toFloat().toRawBits().toLong() shl 32)
        )

        // When sizing to intrinsics, each axis starts from the painter's own intrinsic value where
        // specified and from the clamped value otherwise. The combiner's result for that start
        // size and the clamped size then scales it.
        var finalSize = if (shouldSizeToIntrinsics()) {
            val widthComponent = if (!isWidthSpecified(painter.intrinsicSize)) {
                java.lang.Float.intBitsToFloat((constrainedSize shr 32).toInt())
            } else {
                java.lang.Float.intBitsToFloat((painter.intrinsicSize shr 32).toInt())
            }

            val heightComponent = if (!isHeightSpecified(painter.intrinsicSize)) {
                java.lang.Float.intBitsToFloat((constrainedSize and 0xFFFFFFFFL).toInt())
            } else {
                java.lang.Float.intBitsToFloat((painter.intrinsicSize and 0xFFFFFFFFL).toInt())
            }

            val scaledSize = Size2.constructor_impl(
                (widthComponent.toRawBits().toLong() shl 32) or
                    (heightComponent.toRawBits().toLong() and 0xFFFFFFFFL)
            )

            // A zero clamped width or height short-circuits to a zero size, so the combiner is
            // never asked to compare against an empty area.
            if (java.lang.Float.intBitsToFloat((constrainedSize shr 32).toInt()) != 0f &&
                java.lang.Float.intBitsToFloat((constrainedSize and 0xFFFFFFFFL).toInt()) != 0f
            ) {
                SizeScaling.times_UQTWf7w(scaledSize, combiner.combine(scaledSize, constrainedSize))
            } else {
                Size2.zero
            }
        } else {
            constrainedSize
        }

        // The scaled size is rounded back to integers and clamped again, because scaling can push
        // it outside the constraints. For example, a width of 100.6 becomes 101 before clamping.
        return ConstraintUtils.copy(
            constraints,
            minWidth = constrainWidth(constraints, Math.round(java.lang.Float.intBitsToFloat((finalSize shr 32).toInt()))),
            minHeight = constrainHeight(constraints, Math.round(java.lang.Float.intBitsToFloat((finalSize and 0xFFFFFFFFL).toInt())))
        )
    }

    // The child is measured with the painter-adjusted constraints, and the layout takes the
    // child's measured size. The painter's size reaches the layout only through those raised
    // minimums.
    override fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val placeable = measurable.measure(resolveConstraints(constraints))
        return measureScope.layout(
            placeable.width,
            placeable.height,
            placementBlock = PlacementAction(placeable, 7)
        )
    }

    // Draw pass. The event is cast to DrawingScope, so it must be one. The painter is drawn first
    // and the wrapped content afterwards, which leaves the content on top.
    override fun onResult(x: Event3) {
        val rz = x as DrawingScope
        val intrinsicSize = painter.intrinsicSize
        val currentSize = rz.state.size

        val widthSpecified = isWidthSpecified(intrinsicSize)
        val heightSpecified = isHeightSpecified(intrinsicSize)
        // Mirrors the measure-time choice for each axis: the intrinsic value where specified,
        // otherwise the current draw size.
        val constrainedSize = Size2.constructor_impl(
            ((if (widthSpecified) java.lang.Float.intBitsToFloat((intrinsicSize shr 32).toInt()) else java.lang.Float.intBitsToFloat((currentSize shr 32).toInt()))
                .toRawBits().toLong() shl 32) or
                ((if (heightSpecified) java.lang.Float.intBitsToFloat((intrinsicSize and 0xFFFFFFFFL).toInt()) else java.lang.Float.intBitsToFloat((currentSize and 0xFFFFFFFFL).toInt()))
                    .toRawBits().toLong() and 0xFFFFFFFFL)
        )

        // A draw area with zero width or height draws the painter at zero size instead of asking
        // the combiner.
        val scaledSize = if (java.lang.Float.intBitsToFloat((currentSize shr 32).toInt()) != 0f &&
            java.lang.Float.intBitsToFloat((currentSize and 0xFFFFFFFFL).toInt()) != 0f
        ) {
            SizeScaling.times_UQTWf7w(constrainedSize, combiner.combine(constrainedSize, rz.state.size))
        } else {
            Size2.zero
        }

        // Both the scaled size and the draw area are rounded to whole pixels, because the
        // alignment works on integer sizes; for example, 99.5 rounds to 100.
        val containerSize = IntSize.constructor_impl(
            (Math.round(java.lang.Float.intBitsToFloat((scaledSize shr 32).toInt())).toLong() shl 32) or
                (Math.round(java.lang.Float.intBitsToFloat((scaledSize and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL)
        )

        val intrinsicSizeInt = IntSize.constructor_impl(
            (Math.round(java.lang.Float.intBitsToFloat((currentSize shr 32).toInt())).toLong() shl 32) or
                (Math.round(java.lang.Float.intBitsToFloat((currentSize and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL)
        )

        // The offset comes from the alignment applied to the two integer sizes, and the alignment
        // also receives the current layout direction.
        val alignedOffset = alignment.align(containerSize, intrinsicSizeInt, rz.layoutDirection)
        val offsetX = IntOffset.getX_impl(alignedOffset).toFloat()
        val offsetY = IntOffset.getY_impl(alignedOffset).toFloat()

        (rz.state.canvasHolder.canvas as NativeCanvas).moveBy(offsetX, offsetY)

        // The translation is undone in finally, so a painter that throws cannot leave the canvas
        // shifted for whatever draws on it next.
        try {
            painter.draw(x, scaledSize, alpha, colorFilter)
        } finally {
            (rz.state.canvasHolder.canvas as NativeCanvas).moveBy(-offsetX, -offsetY)
        }

        rz.drawContent()
    }

    override fun toString(): String {
        return "PainterModifier(painter=$painter, sizeToIntrinsics=$sizeToIntrinsics, alignment=$alignment, alpha=$alpha, colorFilter=$colorFilter)"
    }

    companion object {
        // True when the packed height (low 32 bits) is specified and finite
        @JvmStatic
        fun isHeightSpecified(size: Long): Boolean {
            // Masking off the sign bit and comparing against the bit pattern of infinity rejects
            // both infinities and NaN in the height half. This check comes on top of excluding the
            // fully unspecified value.
            return !Size2.equals_impl0(size, Size2.unspecified) &&
                (java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()).toRawBits() and 0x7FFFFFFF) < 0x7f800000
        }

        // True when the packed width (high 32 bits) is specified and finite
        @JvmStatic
        fun isWidthSpecified(size: Long): Boolean {
            return !Size2.equals_impl0(size, Size2.unspecified) &&
                (java.lang.Float.intBitsToFloat((size shr 32).toInt()).toRawBits() and 0x7FFFFFFF) < 0x7f800000
        }
    }
}
