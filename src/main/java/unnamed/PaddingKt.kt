/*
 * Builds padding values and padding modifiers from Dp amounts, passing the sides in start, top,
 * end, bottom order. The PaddingValues overloads wrap the amounts in PaddingValuesImpl. The
 * Modifier3 builders chain a PaddingElement or a PaddingValuesModifier onto the receiver with
 * then. The calculate functions resolve start and end to left and right for a layout direction.
 */
package unnamed

fun PaddingValues(all: Dp): ComposableHolder = PaddingValuesImpl(all, all, all, all)

/**
 * horizontal fills start and end, and vertical fills top and bottom. For example,
 * PaddingValues(horizontal = 4.dp) gives 4, 0, 4, 0.
 */
fun PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): ComposableHolder =
    PaddingValuesImpl(horizontal, vertical, horizontal, vertical)

fun PaddingValues(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
): ComposableHolder = PaddingValuesImpl(start, top, end, bottom)

/**
 * This is the only builder here passing rtlAware = false; every padding overload passes true.
 */
fun Modifier3.absolutePadding(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
): Modifier3 = this.then(
    PaddingElement(
        start = start,
        top = top,
        end = end,
        bottom = bottom,
        rtlAware = false,
        inspectorInfo = PaddingInspector(start, top, end, bottom, 1)
    )
)

/**
 * Passes the holder itself on, rather than four fixed Dp sides.
 */
fun Modifier3.padding(paddingValues: ComposableHolder): Modifier3 =
    this.then(PaddingValuesModifier(paddingValues, DispatchLambda(paddingValues, 3)))

fun Modifier3.padding(all: Dp): Modifier3 = this.then(
    PaddingElement(
        start = all,
        top = all,
        end = all,
        bottom = all,
        rtlAware = true,
        inspectorInfo = PaddingSingleInspector(all, 1)
    )
)

fun Modifier3.padding(
    horizontal: Dp = 0.dp,
    vertical: Dp = 0.dp,
): Modifier3 =
    this.then(
        PaddingElement(
            start = horizontal,
            top = vertical,
            end = horizontal,
            bottom = vertical,
            rtlAware = true,
            inspectorInfo = PaddingPairInspector(2, horizontal, vertical)
        )
    )

fun Modifier3.padding(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
): Modifier3 = this.then(
    PaddingElement(
        start = start,
        top = top,
        end = end,
        bottom = bottom,
        rtlAware = true,
        inspectorInfo = PaddingInspector(start, top, end, bottom, 0)
    )
)

/**
 * For Ltr, end is the right side; for any other direction it is the left. calculateStartPadding
 * mirrors this.
 */
fun ComposableHolder.calculateEndPadding(layoutDirection: LayoutDirection): Float {
    if (layoutDirection == LayoutDirection.Ltr) {
        return calculateRightPadding(layoutDirection)
    } else {
        return calculateLeftPadding(layoutDirection)
    }
}

fun ComposableHolder.calculateStartPadding(layoutDirection: LayoutDirection): Float {
    if (layoutDirection == LayoutDirection.Ltr) {
        return calculateLeftPadding(layoutDirection)
    } else {
        return calculateRightPadding(layoutDirection)
    }
}

/**
 * minus and plus both build CombinedPaddingValues from the same two holders and differ only in the
 * final argument.
 */
fun minus(
    first: ComposableHolder,
    second: ComposableHolder,
): ComposableHolder = CombinedPaddingValues(first, second, 0)

fun plus(
    first: ComposableHolder,
    second: ComposableHolder,
): ComposableHolder = CombinedPaddingValues(first, second, 1)
