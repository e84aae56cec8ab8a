/*
 * Keeps the most recent layout constraints and lets coroutines wait until constraints that are not
 * zero arrive. measure stores the incoming constraints through setConstraints, then measures the
 * one child and places it at the origin. setConstraints wakes every suspended awaitConstraints
 * caller, and each caller then reads the size from the newly stored constraints.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ConstraintsTracker : ConstraintsSource, ConstraintsRecorder {

    /**
     * Starts as ZeroConstraints, so awaitConstraints suspends until setConstraints stores a value
     * whose isZero is false.
     */
    private var constraints = ZeroConstraints // last observed constraints

    /**
     * Returns the size from the last observed constraints, first waiting for non-zero ones if needed.
     */
    override suspend fun awaitConstraints(): IntSize {
        if (!constraints.isZero) {
            return constraints.toSize()
        }
        var continuation: CancellableContinuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                continuation = cont
                continuations.add(cont)
            }
        } finally {
            continuations.remove(continuation)
        }
        return constraints.toSize()
    }

    /**
     * Records [constraints] and lays out the single child at its measured size.
     */
    fun measure(
        measureScope: MeasureScope,
        childMeasurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        setConstraints(constraints)
        val childPlaceable = childMeasurable.measure(constraints)
        return measureScope.layout(childPlaceable.width, childPlaceable.height) {
            childPlaceable.place(0, 0)
        }
    }

    fun setConstraints(constraints: Constraints) {
        this.constraints = constraints
        if (!constraints.isZero && continuations.isNotEmpty()) {
            // Swap in a fresh list before resuming. A resumed waiter's finally block then removes
            // itself from the new list instead of changing the one being iterated.
            val toResume = continuations
            continuations = ArrayList()
            toResume.forEach { it.resume(Unit) }
        }
    }

    private var continuations = ArrayList<CancellableContinuation<Unit>>()
}
