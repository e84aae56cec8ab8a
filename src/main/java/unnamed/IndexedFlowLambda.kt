@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

internal object IndexedFlowLambda {

    /**
     * Yields [initial], then every value accumulated by [operation] over [source],
     * passing each element's index along.
     */
    fun <T, R> emitIndexedFolded(initial: R, source: Sequence<T>, operation: (Int, R, T) -> R): Sequence<R> = sequence {
        var accumulator = initial
        // The initial value comes first, so n elements yield n + 1 values: initial 0, elements [5,
        // 7] and a summing operation yield 0, 5, 12.
        yield(accumulator)
        var indexForOverflow = 0
        for (item in source) {
            // The counter turns negative only after Int.MAX_VALUE elements, so this throws rather
            // than pass a wrapped index on.
            if (indexForOverflow < 0) {
                throwIndexOverflow()
            }
            accumulator = operation(indexForOverflow, accumulator, item)
            indexForOverflow += 1
            yield(accumulator)
        }
    }

    /**
     * Maps every element of [source] with its index and yields all items of the
     * iterator that [iterator] builds from each result.
     */
    fun <T, C, R> emitIndexedFlattened(source: Sequence<T>, transform: (Int, T) -> C, iterator: (C) -> Iterator<R>): Sequence<R> = sequence {
        var i = 0
        for (item in source) {
            if (i < 0) {
                throwIndexOverflow()
            }
            val result = transform(i, item)
            // The index moves on before the inner items are yielded, so each element keeps its own
            // index.
            i++
            yieldAll(iterator(result))
        }
    }

}
