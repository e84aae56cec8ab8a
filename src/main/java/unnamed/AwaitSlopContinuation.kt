/*
 * Wraps awaitSlop in a suspend member, always passing null, 0L and 0.
 */
package unnamed

class AwaitSlopContinuation {
    suspend fun awaitSlopResult(): Any? =
        awaitSlop(null, 0L, 0)
}
