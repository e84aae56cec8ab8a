/*
 * Holds six captured values and a selector. On invoke it casts them to the types the selected
 * branch needs: drawing a cached rounded-rect path, placing children in a box, or drawing with a
 * temporary density and layout direction. It can also update a dragged offset and report a value
 * mapped into a range, or install four file-visitor handlers on a builder. The argument p1 is that
 * branch's scope, delta or builder, and every branch returns Unit.
 */
package unnamed

import java.util.ArrayList

/**
 * Runs one of several captured lambda bodies, selected by [kind].
 */
class DispatchLambda2(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val spec: RoundRectSpec = arg1 as RoundRectSpec
                val size: ImageData = arg2 as ImageData
                val lastRadius: AnimationState3 = arg3 as AnimationState3
                val cachedPath: ValueHolder3 = arg4 as ValueHolder3
                val path: Path2 = arg5 as Path2
                val brush: Brush = arg6 as Brush
                val drawScope: DrawScope = p1 as DrawScope
                // A negative radius from spec is clamped to 0 before use.
                val newRadius: Float = RangeUtil.coerceAtLeast((spec.radius.invoke() as Number).toFloat(), 0.0f)
                var newIsRtl: Boolean = false
                // newIsRtl turns true when twice the radius exceeds getMinDimension(size); for
                // example, radius 30 against a minimum of 50 gives 60 > 50.
                if (2.0f * newRadius > ImageUtils.getMinDimension(size)) {
                    newIsRtl = true
                }
                // The path is rebuilt only when the radius differs from the last one seen.
                // Otherwise cachedPath must already hold a Path2, because it is cast unchecked
                // below.
                if (lastRadius.value != newRadius) {
                    cachedPath.value =
                        RoundRectPathFactory.createRoundRectPath(path, size, newRadius, newIsRtl)
                    lastRadius.value = newRadius
                }
                drawScope.drawPath(
                    cachedPath.value as Path2,
                    brush
                )
                return Unit
            }
            1 -> {
                val placeables: Array<Placeable> = arg1 as Array<Placeable>
                val measurables: List<Measurable> = arg2 as List<Measurable>
                val scope: LayoutScope = arg3 as MeasureLayoutScope
                val widthRef: DurationAccumulator = arg4 as DurationAccumulator
                val heightRef: DurationAccumulator = arg5 as DurationAccumulator
                val sizeState: SizeState = arg6 as SizeState
                val placementScope: Placeable.Builder = p1 as Placeable.Builder

                // placeables and measurables are paired by index, so measurables needs at least as
                // many entries as placeables. The width, height and size values are read again on
                // each pass.
                for (i in placeables.indices) {
                    TopRightButtonOverlayKt.placeInBox(
                        placementScope, placeables.get(
                            i
                        ), measurables.get(i), scope.layoutDirection, widthRef.value, heightRef.value, sizeState.value
                    )
                }
                return Unit
            }
            2 -> {
                val block: (Any?) -> Unit = arg1 as (Any?) -> Unit
                val event: Event3 = arg2 as Event3
                val density: Density = arg3 as Density
                val layoutDirection = arg4 as LayoutDirection
                val previousDensity = arg5 as Density
                val previousLayoutDirection = arg6 as LayoutDirection
                val drawScope: DrawScope = p1 as DrawScope
                val drawContext: DrawContext = drawScope.drawContext

                // The block sees the given density and layout direction. The finally step restores
                // the previous pair even if the block throws.
                drawContext.density = density
                drawContext.layoutDirection = layoutDirection

                try {
                    block.invoke(event)
                    return Unit
                } finally {
                    val restoredContext: DrawContext = drawScope.drawContext
                    restoredContext.density = previousDensity
                    restoredContext.layoutDirection = previousLayoutDirection
                }
            }
            3 -> {
                val offsetState: MutableFloatState = arg1 as MutableFloatState
                val pendingOffsetState: MutableFloatState = arg2 as MutableFloatState
                val minOffset: AnimationState3 = arg3 as AnimationState3
                val maxOffset: AnimationState3 = arg4 as AnimationState3
                val onValueChangeState: DerivedStateHolder = arg5 as DerivedStateHolder
                val valueRange: ValueRange = arg6 as FloatValueRange
                val delta: Float = p1 as Float
                // Both the delta and any pending offset are added to the stored offset, and the
                // pending value is then cleared so it counts once. For example, offset 10, delta 5
                // and pending 3 store 18.
                val newOffsetPx: Float =
                    (offsetState as MutableFloatStateImpl).floatValue + delta
                (offsetState as MutableFloatStateImpl).floatValue =
                    newOffsetPx + (pendingOffsetState as MutableFloatStateImpl).floatValue
                (pendingOffsetState as MutableFloatStateImpl).floatValue = 0.0f
                // The stored offset stays unclamped; only this copy, clamped to the current min
                // and max, feeds the fraction.
                val constrainedOffset: Float = RangeUtil.coerceIn(
                    offsetState.floatValue, minOffset.value, maxOffset.value
                )
                // The fraction is passed to lerp between valueRange's start and endInclusive. The
                // result, boxed as a Float, goes to whichever callback onValueChangeState holds at
                // this moment.
                val fraction: Float = ComposeButtonKt.calculateFraction(
                    minOffset.value, maxOffset.value, constrainedOffset
                )
                (onValueChangeState.value as (Any?) -> Any?).invoke(
                    java.lang.Float.valueOf(
                        InterpolationUtils.lerp(
                            (valueRange.start as Number).toFloat(),
                            (valueRange.endInclusive as Number).toFloat(),
                            fraction
                        )
                    )
                )
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3 reaches this branch.
                val list: ArrayList<Any?> = arg1 as ArrayList<Any?>
                val visitAction: Function3<Any?, Any?, Any?, Any?> = arg2 as Function3<Any?, Any?, Any?, Any?>
                val firstPath: java.nio.file.Path = arg3 as java.nio.file.Path
                val secondPath: java.nio.file.Path = arg4 as java.nio.file.Path
                val thirdPath: java.nio.file.Path = arg5 as java.nio.file.Path
                val failureAction: Function3<Any?, Any?, Any?, Any?> = arg6 as Function3<Any?, Any?, Any?, Any?>
                val builder: FileVisitorBuilder = p1 as FileVisitorBuilder
                // The four handlers are installed in order: pre-visit, visit file, visit failed
                // and post-visit. Each one goes through checkIsNotBuilt and checkNotDefined on its
                // own slot before being assigned.
                val preVisit = PreVisitDirectoryVisitor(list, visitAction, firstPath, secondPath, thirdPath, failureAction)
                builder.checkIsNotBuilt()
                FileVisitorBuilder.checkNotDefined(builder.onPreVisitDirectory, "onPreVisitDirectory")
                builder.onPreVisitDirectory = preVisit
                val visitFile = VisitFileVisitor(list, visitAction, firstPath, secondPath, thirdPath, failureAction)
                builder.checkIsNotBuilt()
                FileVisitorBuilder.checkNotDefined(builder.onVisitFile, "onVisitFile")
                builder.onVisitFile = visitFile
                // The failure handler receives only failureAction and the three paths, not the
                // list or visitAction.
                val visitFileFailed = VisitFileFailedVisitor(
                    failureAction,
                    firstPath,
                    secondPath,
                    thirdPath
                )
                builder.checkIsNotBuilt()
                FileVisitorBuilder.checkNotDefined(builder.onVisitFileFailed, "onVisitFileFailed")
                builder.onVisitFileFailed = visitFileFailed
                // The post-visit handler gets the list and failureAction but not visitAction.
                val postVisit = PostVisitDirectoryVisitor(list, failureAction, firstPath, secondPath, thirdPath)
                builder.checkIsNotBuilt()
                FileVisitorBuilder.checkNotDefined(builder.onPostVisitDirectory, "onPostVisitDirectory")
                builder.onPostVisitDirectory = postVisit
                return Unit
            }
        }
    }
}
