/*
 * Supplies measure policies for a stacking box layout and the Box composables that use them. Two
 * maps, built once, hold one BoxMeasurePolicy for each of the nine Arrangements alignments, one
 * map with min-constraint propagation and one without. maybeCachedBoxMeasurePolicy picks a map by
 * that flag and builds a policy on a miss. rememberBoxMeasurePolicy returns a shared default for
 * TopStart without propagation and remembers one otherwise. placeInBox places a child by its
 * BoxChildData alignment before the box default.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The capacity of 9 matches the nine alignment keys added below, and every value shares the given
 * propagateMinConstraints flag.
 */
private fun createPolicyCache(propagateMinConstraints: Boolean): ScatterMap<Alignment, BoxMeasurePolicy> {
    val map = ScatterMap<Alignment, BoxMeasurePolicy>(9)
    map[Arrangements.TopStart] = BoxMeasurePolicy(Arrangements.TopStart, propagateMinConstraints)
    map[Arrangements.TopCenter] = BoxMeasurePolicy(Arrangements.TopCenter, propagateMinConstraints)
    map[Arrangements.TopEnd] = BoxMeasurePolicy(Arrangements.TopEnd, propagateMinConstraints)
    map[Arrangements.CenterStart] = BoxMeasurePolicy(Arrangements.CenterStart, propagateMinConstraints)
    map[Arrangements.Center] = BoxMeasurePolicy(Arrangements.Center, propagateMinConstraints)
    map[Arrangements.CenterEnd] = BoxMeasurePolicy(Arrangements.CenterEnd, propagateMinConstraints)
    map[Arrangements.BottomStart] = BoxMeasurePolicy(Arrangements.BottomStart, propagateMinConstraints)
    map[Arrangements.BottomCenter] = BoxMeasurePolicy(Arrangements.BottomCenter, propagateMinConstraints)
    map[Arrangements.BottomEnd] = BoxMeasurePolicy(Arrangements.BottomEnd, propagateMinConstraints)
    return map
}

/**
 * Built with true at file initialisation.
 */
private val matchParentPolicyCache: ScatterMap<Alignment, BoxMeasurePolicy> = createPolicyCache(true)

private val policyCache: ScatterMap<Alignment, BoxMeasurePolicy> = createPolicyCache(false)

/**
 * Shared result for TopStart without propagation, so that case uses no remember slot.
 */
private val defaultBoxMeasurePolicy: BoxMeasurePolicy = BoxMeasurePolicy(Arrangements.TopStart, false)

val emptyBoxMeasurePolicy: MeasurePolicy = MinSizeMeasurePolicy

/**
 * Used from [Box]
 */
@PublishedApi
internal fun maybeCachedBoxMeasurePolicy(
    alignment: Alignment,
    propagateMinConstraints: Boolean
): MeasurePolicy {
    // For example, (Center, true) returns the shared entry from matchParentPolicyCache. An
    // alignment outside the nine keys gets a new policy on every call, and that policy is never
    // stored.
    val cache = if (propagateMinConstraints) matchParentPolicyCache else policyCache
    return cache[alignment] ?: BoxMeasurePolicy(alignment, propagateMinConstraints)
}

@Composable
@PublishedApi
internal fun rememberBoxMeasurePolicy(
    alignment: Alignment,
    propagateMinConstraints: Boolean
): MeasurePolicy {
    return if (alignment == Arrangements.TopStart && !propagateMinConstraints) {
        defaultBoxMeasurePolicy
    } else {
        // Keyed on both arguments, so the same instance survives recomposition until either one
        // changes.
        remember(alignment, propagateMinConstraints) {
            BoxMeasurePolicy(alignment, propagateMinConstraints)
        }
    }
}

/**
 * False when parent data is missing, is not BoxChildData, or has matchParentSize unset.
 */
internal val Measurable.matchesParentSize: Boolean
    get() = (parentData as? BoxChildData)?.matchParentSize ?: false

/** Places [placeable] inside a box of the given size, using the child's own alignment if it has one. */
internal fun Placeable.PlacementScope.placeInBox(
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment,
) {
    // The child's own alignment wins. A child with BottomEnd in a box defaulting to TopStart is
    // placed at BottomEnd.
    val childAlignment = (measurable.parentData as? BoxChildData)?.alignment ?: alignment
    // align gets the child's size, the box size and the layout direction, and place takes the
    // offset it returns.
    placeable.place(
        childAlignment.align(
            IntSize(placeable.width, placeable.height),
            IntSize(boxWidth, boxHeight),
            layoutDirection
        )
    )
}

/**
 * A layout composable that places its children in a stack.
 *
 * @param modifier The modifier to be applied to the Box.
 * @param contentAlignment The default alignment inside the Box.
 * @param propagateMinConstraints Whether the incoming min constraints should be passed to content.
 * @param content The content of the Box.
 */
@Composable
inline fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Arrangements.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    // For the nine standard alignments this returns a cached instance instead of allocating one on
    // each composition.
    val measurePolicy = maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints)
    Layout(
        content = { BoxScopeInstance.content() },
        measurePolicy = measurePolicy,
        modifier = modifier,
    )
}

@Composable
fun Box(modifier: Modifier) {
    // Has no content lambda and always uses emptyBoxMeasurePolicy, whatever the alignment.
    Layout(measurePolicy = emptyBoxMeasurePolicy, modifier = modifier)
}
