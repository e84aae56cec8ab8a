/*
 * Positions one placeable within a placement scope. The one-argument constructor leaves owner
 * null. The internal constructor stores the owner, constraints and four offsets. On each invoke,
 * the owner's animated style decides whether x counts from the right or left edge, whether y
 * counts from the bottom or top, and whether placement goes through a layer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Places the wrapped placeable at the origin (0, 0) of the given scope; when built with an owner, at
 * the offsets that the owner's style selects.
 */
class PlacementLambda(@JvmField val placeable: Placeable) : Lambda<Unit>(1),
    Function1<Placeable.PlacementScope, Unit> {
    /**
     * Null selects origin placement; when the secondary constructor sets the owner it also sets
     * constraints, which invoke then requires to be non-null.
     */
    private var owner: ShaderHolder? = null
    private var constraints: Constraints? = null
    private var rightOffset = 0f
    private var leftOffset = 0f
    private var bottomOffset = 0f
    private var topOffset = 0f

    internal constructor(
        owner: ShaderHolder,
        constraints: Constraints,
        placeable: Placeable,
        rightOffset: Float,
        leftOffset: Float,
        bottomOffset: Float,
        topOffset: Float,
    ) : this(placeable) {
        this.owner = owner
        this.constraints = constraints
        this.rightOffset = rightOffset
        this.leftOffset = leftOffset
        this.bottomOffset = bottomOffset
        this.topOffset = topOffset
    }

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val owner = this.owner
        if (owner == null) {
            with(placementScope) {
                placeable.place(0, 0)
            }
            return
        }
        // The style is resolved on every placement pass, so a change in the owner's animated style
        // applies the next time this runs.
        val style = owner.resolveAnimatedStyleFor(12)
        val shouldRelativeToRight = shouldPlaceRelativeToRight(style)
        val constraints = this.constraints!!
        val placeable = this.placeable

        // With maxWidth 300, width 100 and right offset 19.6 (rounded to 20), x is 180; otherwise
        // x is the rounded left offset.
        val x = if (shouldRelativeToRight) {
            constraints.maxWidth - placeable.width - Math.round(this.rightOffset)
        } else {
            Math.round(this.leftOffset)
        }

        // y mirrors x: bottom-relative subtracts height and the rounded bottom offset from
        // maxHeight, else it is the rounded top offset.
        val y = if (shouldPlaceRelativeToBottom(style)) {
            constraints.maxHeight - placeable.height - Math.round(this.bottomOffset)
        } else {
            Math.round(topOffset)
        }

        with(placementScope) {
            if ((style.flags() and 4) != 0) {
                // The style needs a layer; its layer block is created once and kept on the owner.
                val drawLayerEffect = owner.layerBlock
                    ?: ActionDispatcher2(owner, 6).also { owner.layerBlock = it }
                placeable.placeWithLayer(x, y, layerBlock = drawLayerEffect)
            } else {
                placeable.place(x, y)
            }
        }
    }
}
