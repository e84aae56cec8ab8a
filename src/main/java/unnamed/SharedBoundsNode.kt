/*
 * Layout modifier node that sizes and places its child during a shared-element transition. Each
 * measure pass first updates sharedBounds from the transition state and then branches. Lookahead
 * passes measure and place the child as it is while recording measuredSize. Main passes with
 * enabledProvider true drive the scale, alpha, origin, bounds, offset and size animations and hand
 * the results to a placement lambda, and disabled passes lay the child out unchanged. The main
 * pass prefers the size recorded by lookahead, and resetMeasuredSize clears it.
 */
package unnamed

internal class SharedBoundsNode(
    var transition: Transition<TransitionStateEnum>,
    var boundsAnimation: Transition.TransitionAnimation?,
    var offsetAnimation: Transition.TransitionAnimation?,
    var sizeAnimation: Transition.TransitionAnimation?,
    var sourceState: ContentSpec<TransitionStateEnum>,
    var targetState: TargetTransitionState<TransitionStateEnum>,
    var sharedElementSpec: SharedElementSpec,
    var enabledProvider: () -> Boolean,
    var sharedElementHolder: SharedElementParams<TransitionStateEnum>,
) : Modifier.Node(), LayoutModifierNode {

    /**
     * Marks the lookahead size invalid, so main passes use their own measurement until a lookahead
     * pass stores a new one.
     */
    override fun resetMeasuredSize() {
        measuredSize = InvalidSize
    }

    /**
     * Bounds for the current transition: set once when it starts moving, and cleared in measure
     * when the current and target states match.
     */
    var sharedBounds: SharedBounds? = null

    var measuredSize = InvalidSize

    init {
        // Default constraints; the value is not kept
        Constraints()
    }

    /**
     * Selector lambdas holding this node, passed to the bounds and size animations on each enabled
     * main pass.
     */
    val boundsLayout = BoundsSpecLambda(this)

    val sizeLayout = SizeSpecLambda(this)

    // Looks up the bounds of the source first while entering, of the target first otherwise.
    fun findSharedBounds(): SharedBounds? {
        return if (transition.transitionState().isIn(
                TransitionStateEnum.PreEnter,
                TransitionStateEnum.Visible
            )
        ) {
            sourceState.current().holder?.bounds ?: targetState.current().holder?.bounds
        } else {
            targetState.current().holder?.bounds ?: sourceState.current().holder?.bounds
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // A settled transition drops the cached bounds, so the next change looks them up afresh.
        if (transition.currentState.current() == transition.targetState.value) {
            // No animation
            sharedBounds = null
        } else {
            // Looked up only when none are cached, so the bounds stay fixed for the whole
            // transition; if neither holder has bounds, SharedBounds.Default is used.
            if (sharedBounds == null) {
                sharedBounds = findSharedBounds() ?: SharedBounds.Default
            }
        }

        // Lookahead passes place the child unchanged and record its size for the main pass to use
        // as measuredSize.
        return if (isLookingAhead) {
            val placeable = measurable.measure(constraints)
            measuredSize = IntSize(placeable.width, placeable.height)
            layout(placeable.width, placeable.height) {
                placeable.place(IntOffset.Zero)
            }
        } else if (enabledProvider()) {
            // The holder must be a SharedElementAnimations here; any other type throws
            // ClassCastException.
            val params = sharedElementHolder as SharedElementAnimations
            val spec = params.spec
            val source = params.sourceState
            val target = params.targetState
            val scale = params.scaleAnimation?.animate(
                TransitionSpecLambda(source, target, 0),
                if (spec.isEnabled) spec.scale else null,
                animationFinished = TargetValueLambda(source, target, spec, 0),
            )
            val alpha = params.alphaAnimation?.animate(
                TransitionSpecLambda(source, target, 1),
                if (spec.isEnabled) spec.alpha else null,
                if (spec.isEnabled) {
                    // A missing or NaN visibility threshold becomes 0f, so the threshold vector
                    // always holds a number.
                    AnimationVector1D(spec.visibilityThreshold?.value?.takeUnless { it.isNaN() } ?: 0.0f)
                } else {
                    null
                },
                TargetValueLambda(source, target, spec, 1),
            )
            // The origin is read from the source first while the current state is PreEnter, and
            // from the target first otherwise; it goes to the origin animation's finish callback.
            val origin = if (params.transition.currentState.current() == TransitionStateEnum.PreEnter) {
                (source.current().origin ?: target.current().origin)?.value
            } else {
                (target.current().origin ?: source.current().origin)?.value
            }
            val animatedOrigin = params.originAnimation?.animate(
                OriginSpecLambda,
                if (spec.isEnabled) spec.transformOrigin else null,
                animationFinished = SharedElementLambda(origin, source, target, spec),
            )
            val layerBlock = SharedElementLambda(spec, scale, alpha, animatedOrigin)
            val placeable = measurable.measure(constraints)
            val measuredInt = IntSize(placeable.width, placeable.height)
            // Prefers the lookahead size when valid; after resetMeasuredSize it is InvalidSize,
            // and this pass's own measurement is used.
            val measuredSize = if (this@SharedBoundsNode.measuredSize.isValid) {
                this@SharedBoundsNode.measuredSize
            } else {
                measuredInt
            }
            val animatedBounds =
                boundsAnimation?.animate(
                    boundsLayout,
                    null,
                    null,
                    AnimationFinishedLambda(
                        this@SharedBoundsNode,
                        measuredSize,
                        0
                    )
                )
            // Without a bounds animation the child's own size is used; for example, an animated
            // 500x300 under a max width of 400 is constrained to 400x300 on the next line.
            val size = if (animatedBounds != null) {
                animatedBounds.value
            } else {
                measuredInt
            }
            val constrainedSize = constraints.constrain(size)
            val offset = offsetAnimation?.animate(
                OffsetSelectorLambda,
                null,
                null,
                AnimationFinishedLambda(
                    this@SharedBoundsNode,
                    measuredSize,
                    2
                )
            )
                ?.value
                ?: IntOffset.Zero
            val animatedSize =
                sizeAnimation?.animate(
                    sizeLayout,
                    if (sharedElementSpec.isEnabled) sharedElementSpec.initialOffset else null,
                    if (sharedElementSpec.isEnabled) {
                        // The target vector comes from the position source when it reports a
                        // specified position; otherwise it is Offset.Default with NaN components
                        // replaced by 0f.
                        val position = sharedElementSpec.positionSource?.positionProvider?.invoke()?.position
                        if (position != null && position.isSpecified) {
                            AnimationVector2D(position.x, position.y)
                        } else {
                            val fallback = Offset.Default
                            AnimationVector2D(
                                fallback.x.takeUnless { it.isNaN() } ?: 0.0f,
                                fallback.y.takeUnless { it.isNaN() } ?: 0.0f
                            )
                        }
                    } else {
                        null
                    },
                    AnimationFinishedLambda(
                        this@SharedBoundsNode,
                        measuredSize,
                        1
                    )
                )
            // The node reports the constrained size, while placing the child and its graphics
            // layer is left to SharedBoundsLayoutLambda, which gets the sizes, the offset and the
            // layer block.
            layout(
                constrainedSize.width,
                constrainedSize.height,
                placementBlock = SharedBoundsLayoutLambda(
                    this@SharedBoundsNode,
                    animatedSize,
                    measuredInt,
                    measuredSize,
                    constrainedSize,
                    placeable,
                    offset,
                    layerBlock
                )
            )
        } else {
            // When disabled, the child is laid out at its own size with no animation, though
            // sharedBounds was still updated above.
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
                placeable.place(IntOffset.Zero)
            }
        }
    }

    override fun onAttach(coordinates: LayoutCoordinates) {
    }

}
