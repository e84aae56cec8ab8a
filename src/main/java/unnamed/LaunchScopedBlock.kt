package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Builds a suspending block that runs [runScopedBlock] with the given values
 * inside a new coroutine scope.
 */
internal fun <T, V> scopedBlockOf(
    first: T,
    second: V,
    state: ScopedState,
    target: ScopedTarget,
    value: Float
): suspend () -> Unit = {
    coroutineScope {
        // coroutineScope waits for every child launched inside runScopedBlock before the block
        // returns.
        runScopedBlock(first, second, state, target, value)
    }
}
