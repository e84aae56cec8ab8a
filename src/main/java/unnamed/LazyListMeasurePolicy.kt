/*
 * Measures a lazy list in one pass over shared ListState. It turns content padding into pixel
 * sizes per side and along the main axis, and shrinks the constraints by that padding. It then
 * builds a ListMeasuredItemProvider and reads the scroll position without snapshot observation.
 * Everything goes to measureLazyList, whose layout callback adds the padding back. The result is
 * applied to the state, and a caching prefetch strategy is told which items to keep around.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The measure policy which is used by the lazy list. */
class LazyListMeasurePolicy(
    val state: ListState,
    val isVertical: Boolean,
    val contentPadding: ComposableHolder,
    val reverseLayout: Boolean,
    val itemProviderLambda: Supplier2,
    val verticalArrangement: VerticalArrangement?,
    val horizontalAlignment: HorizontalAlignment?,
    val beyondBoundsItemCount: Int,
    val coroutineScope: CoroutineScope,
    private val prefetchState: PrefetchState,
    val placementScope: PlacementScope,
    private val spanLayoutProvider: SpanLayoutProvider,
    private val itemInfoProvider: ItemInfoProvider
) : MeasurePolicy {
    override fun MeasureScope.measure(
            constraints: Constraints
    ): MeasureResult {
        val measureScope = this

        with(layoutScope) {
            state.remeasureInvalidator.attachToScope()
            // True when the state has recorded a lookahead earlier, or when this pass is itself
            // the lookahead.
            val hasLookaheadOccurred = state.hasLookaheadOccurred || isLookingAhead

            checkScrollableContainerConstraints(
                constraints,
                if (isVertical) Orientation.Vertical else
                    Orientation.Horizontal
            )

            val contentPadding = contentPadding
            // Both branches give a horizontal-side padding: vertical lists use absolute left and
            // right, horizontal lists use layout-direction start and end.
            val beforeContentPadding = if (isVertical) {
                contentPadding.leftPadding(layoutDirection).roundToPx()
            } else {
                contentPadding.calculateStartPadding(layoutDirection).roundToPx()
            }
            val afterContentPadding = if (isVertical) {
                contentPadding.rightPadding(layoutDirection).roundToPx()
            } else {
                contentPadding.calculateEndPadding(layoutDirection).roundToPx()
            }
            val beforeContentPaddingTop = contentPadding.topPadding().roundToPx()
            val afterContentPaddingBottom = contentPadding.bottomPadding().roundToPx()

            val totalVerticalPadding = beforeContentPaddingTop + afterContentPaddingBottom
            val totalHorizontalPadding = beforeContentPadding + afterContentPadding
            val totalMainAxisPadding = if (isVertical) totalVerticalPadding else
                    totalHorizontalPadding

            // Leading padding along the main axis; reverseLayout makes the bottom or right side
            // lead, e.g. vertical, top 8, bottom 16, reversed gives 16.
            var beforeContentPaddingStartPadding =
                    if (isVertical) {
                    // Vertical orientation
                    if (!reverseLayout) {
                        // Top to bottom
                        beforeContentPaddingTop
                    } else {
                        // Bottom to top
                        afterContentPaddingBottom
                    }
                } else {
                    // Horizontal orientation
                    if (!reverseLayout) {
                        // Left to right
                        beforeContentPadding
                    } else {
                        // Right to left
                        afterContentPadding
                    }
                }

            // Equals the trailing main-axis padding: with top 8, bottom 16, reversed, 24 − 16 = 8.
            val availableSize = totalMainAxisPadding - beforeContentPaddingStartPadding

            val contentConstraints = constraints.offset(-totalHorizontalPadding, -totalVerticalPadding)

            // The cast throws ClassCastException if the lambda returns any other type.
            val itemProvider = itemProviderLambda() as ItemProviderHolder
            val itemScope = itemProvider.itemScope
            // Items see the padding-reduced maximum size through these states.
            itemScope.maxWidthState.intValue = contentConstraints.maxWidth
            itemScope.maxHeightState.intValue = contentConstraints.maxHeight

            // Spacing comes from verticalArrangement for vertical lists and from
            // horizontalAlignment otherwise; a null one goes to
            // throwIllegalArgumentExceptionForNullCheck.
            val spaceBetweenItemsDp = if (isVertical) {
                (verticalArrangement
                    ?: throwIllegalArgumentExceptionForNullCheck("null verticalArrangement when isVertical == true")).spacing()
            } else {
                (horizontalAlignment
                    ?: throwIllegalArgumentExceptionForNullCheck("null horizontalAlignment when isVertical == false")).spacing()
            }
            val spaceBetweenItems = spaceBetweenItemsDp.roundToPx()

            val itemsCount = itemProvider.intervalContent.intervals().size

            // Can be zero or negative when the padding on the main axis exceeds the maximum.
            val mainAxisAvailableSize = if (isVertical) {
                constraints.maxHeight - totalVerticalPadding
            } else {
                constraints.maxWidth - totalHorizontalPadding
            }

            // With a reversed layout and no room left, items are shifted back by the overflow
            val visualItemOffset = if (reverseLayout && mainAxisAvailableSize <= 0) {
                // Only the main-axis coordinate takes the negative overflow, e.g. horizontal,
                // reversed, maxWidth 100, padding 60 and 60: available −20, offsetX 60 − 20 = 40.
                val offsetX = if (!isVertical) beforeContentPadding + mainAxisAvailableSize else beforeContentPadding
                val offsetY = if (isVertical) beforeContentPaddingTop + mainAxisAvailableSize else beforeContentPaddingTop
                // x goes in the high 32 bits and y in the low 32; masking y stops a negative y
                // from filling the high bits with sign bits.
                IntOffset((offsetX.toLong() shl 32) or (offsetY.toLong() and 0xFFFFFFFFL))
            } else {
                // Otherwise the offset is just the leading left or start padding and the top
                // padding.
                IntOffset((beforeContentPadding.toLong() shl 32) or (beforeContentPaddingTop.toLong() and 0xFFFFFFFFL))
            }

            val measuredItemProvider = ListMeasuredItemProvider(
                contentConstraints,
                isVertical,
                itemProvider,
                measureScope,
                itemsCount,
                spaceBetweenItems,
                spanLayoutProvider,
                itemInfoProvider,
                reverseLayout,
                beforeContentPaddingStartPadding,
                availableSize,
                visualItemOffset,
                state
            )

            // Read the scroll position without registering the reads with the current snapshot
            val previousSnapshot = StateSnapshot.current()
            // The observer and previous snapshot are kept so the finally block can restore them
            // even if reading the scroll position throws.
            val readObserver = previousSnapshot?.readObserver()
            val unobservedSnapshot = StateSnapshot.makeCurrentUnobserved(previousSnapshot)
            val firstVisibleItemIndex: Int
            val firstVisibleScrollOffset: Int
            try {
                val scrollPosition = state.scrollPosition
                val lastKnownIndex = scrollPosition.index()
                // The first visible item is looked up by its last known key, with the last known
                // index as the starting guess.
                firstVisibleItemIndex = findIndexByKey(itemProvider, scrollPosition.lastKnownKey, lastKnownIndex)
                // When the key now sits at another index, the index state is rewritten and
                // nearestRange is updated with the old index.
                if (lastKnownIndex != firstVisibleItemIndex) {
                    scrollPosition.indexState.intValue = firstVisibleItemIndex
                    scrollPosition.nearestRange.update(lastKnownIndex)
                }
                firstVisibleScrollOffset = scrollPosition.scrollOffset()
            } finally {
                StateSnapshot.restoreUnobserved(previousSnapshot, unobservedSnapshot, readObserver)
            }

            // Pinned and beyond-bounds items are resolved to indices for measureLazyList.
            val pinnedItems = calculateLazyLayoutPinnedIndices(itemProvider, state.pinnedItems, state.beyondBoundsInfo)

            // Only a main pass that follows a lookahead uses the animated delta between passes;
            // every other pass uses the pending scrollToBeConsumed.
            val scrollToBeConsumed = if (!isLookingAhead && hasLookaheadOccurred) {
                state.scrollDeltaBetweenPasses.animation.valueState.value
            } else {
                state.scrollToBeConsumed
            }

            // The callback gets content size and adds the padding back before clamping, e.g. width
            // 300 with 16 + 16 padding and maxWidth 320 gives 332, constrained to 320.
            val measureResult = measureLazyList(
                itemsCount,
                measuredItemProvider,
                mainAxisAvailableSize,
                beforeContentPaddingStartPadding,
                availableSize,
                spaceBetweenItems,
                firstVisibleItemIndex,
                firstVisibleScrollOffset,
                scrollToBeConsumed,
                contentConstraints,
                isVertical,
                verticalArrangement,
                horizontalAlignment,
                reverseLayout,
                measureScope,
                state.itemAnimator,
                beyondBoundsItemCount,
                pinnedItems,
                hasLookaheadOccurred,
                isLookingAhead,
                coroutineScope,
                state.placementScopeInvalidator,
                prefetchState,
                placementScope,
                !state.placementDisabled
            ) { width, height, placement ->
                measureScope.layout(
                    constraints.constrainWidth(width + totalHorizontalPadding),
                    constraints.constrainHeight(height + totalVerticalPadding),
                    emptyMap(),
                    placement
                )
            }

            // The state takes the result before prefetch work, with the lookahead flag telling
            // which pass it came from.
            state.applyMeasureResult(measureResult, isLookingAhead)
            (state.prefetchStrategy as? CachingPrefetchStrategy)?.let {
                // Only a CachingPrefetchStrategy gets the visible items to keep around.
                keepAroundItems(it, measureResult.visibleItemsInfo, measuredItemProvider)
            }
            return measureResult
        }
    }
}
