/*
 * Provides scroll modifiers: the four public overloads all route into the internal scroll, which
 * derives the orientation, adds a scrollable area driven by the ScrollState and then appends a
 * ScrollingLayoutElement built from the same state, direction and axis. Overloads taking an
 * overscrollEffect pass it on as given, even when null; the others let the scrollable area choose.
 */
package unnamed

import androidx.compose.runtime.Composable

/** Creates a [ScrollState] starting at [initial] that is kept across recreation. */
@Composable
fun rememberScrollState(initial: Int = 0): ScrollState =
    rememberSaveable(
        saver = ScrollState.Saver,
    ) {
        // Runs only when no saved value exists; otherwise ScrollState.Saver restores the earlier
        // state.
        ScrollState(initial)
    }

/**
 * Makes the modifier scrollable along one axis and places the content at the
 * scrolled offset. With [useDefaultOverscroll] the scrollable area picks its own
 * overscroll, otherwise [overscrollEffect] is used.
 */
internal fun Modifier.scroll(
    state: ScrollState,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior?,
    enabled: Boolean,
    isVertical: Boolean,
    useDefaultOverscroll: Boolean,
    overscrollEffect: OverscrollEffect?,
): Modifier {
    val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
    // Both branches pass the state's interactionSource, so interactions from the scrollable area
    // are reported through the ScrollState.
    return (if (useDefaultOverscroll) {
        this.scrollableArea(state, orientation, enabled, reverseScrolling, flingBehavior, state.interactionSource)
    } else {
        this.scrollableArea(state, orientation, overscrollEffect, enabled, reverseScrolling, flingBehavior, state.interactionSource)
    }).then(ScrollingLayoutElement(state, reverseScrolling, isVertical))
}

/**
 * Passes isVertical false with the caller's overscrollEffect.
 */
fun Modifier.horizontalScroll(
    state: ScrollState,
    overscrollEffect: OverscrollEffect?,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
): Modifier = this.scroll(
    state = state,
    reverseScrolling = reverseScrolling,
    flingBehavior = flingBehavior,
    enabled = enabled,
    isVertical = false,
    useDefaultOverscroll = false,
    overscrollEffect = overscrollEffect,
)

/**
 * Passes isVertical true with the caller's overscrollEffect.
 */
fun Modifier.verticalScroll(
    state: ScrollState,
    overscrollEffect: OverscrollEffect?,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
): Modifier = this.scroll(
    state = state,
    reverseScrolling = reverseScrolling,
    flingBehavior = flingBehavior,
    enabled = enabled,
    isVertical = true,
    useDefaultOverscroll = false,
    overscrollEffect = overscrollEffect,
)

/**
 * Passes isVertical false and a null overscrollEffect, which the default branch ignores.
 */
fun Modifier.horizontalScroll(
    state: ScrollState,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
): Modifier = this.scroll(
    state = state,
    reverseScrolling = reverseScrolling,
    flingBehavior = flingBehavior,
    enabled = enabled,
    isVertical = false,
    useDefaultOverscroll = true,
    overscrollEffect = null,
)

/**
 * Passes isVertical true and a null overscrollEffect, which the default branch ignores.
 */
fun Modifier.verticalScroll(
    state: ScrollState,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
): Modifier = this.scroll(
    state = state,
    reverseScrolling = reverseScrolling,
    flingBehavior = flingBehavior,
    enabled = enabled,
    isVertical = true,
    useDefaultOverscroll = true,
    overscrollEffect = null,
)
