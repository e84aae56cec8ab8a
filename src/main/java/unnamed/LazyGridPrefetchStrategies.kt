/*
 * Builds a grid prefetch strategy with a fixed nested item count, defaulting to two.
 */
package unnamed

fun LazyGridPrefetchStrategy(nestedPrefetchItemCount: Int = 2): PrefetchStrategy =
    FixedCountPrefetchStrategy(nestedPrefetchItemCount)
