package unnamed

sealed class LongList(initialCapacity: Int) {
    @PublishedApi
    internal var content: LongArray

    @PublishedApi
    internal var _size: Int = 0

    init {
        // A zero capacity starts with an empty array.
        content = if (initialCapacity == 0) {
            LongArray(0)
        } else {
            LongArray(initialCapacity)
        }
    }

    final override fun equals(other: Any?): Boolean {
        // Only the first _size elements count, so lists with different capacities can still be
        // equal.
        if (other !is LongList || other._size != _size) {
            return false
        }
        val content = content
        val otherContent = other.content
        for (index in 0 until _size) {
            if (content[index] != otherContent[index]) {
                return false
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        var hashCode = 0
        for (index in 0 until _size) {
            // The sum ignores order: [1, 2] and [2, 1] both hash to 1*31 + 2*31 = 93.
            hashCode += content[index].hashCode() * 31
        }
        return hashCode
    }

    final override fun toString(): String {
        return joinToString(
            prefix = "[",
            postfix = "]",
        )
    }

    public fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((Long) -> CharSequence),
    ): String {
        var index = 0
        return buildString {
            append(prefix)
            while (index < _size) {
                // The default limit of -1 never matches an index. With [1, 2, 3] and limit 2 the
                // result is "1, 2...".
                if (index == limit) {
                    // A truncated result ends with the truncation marker, without the postfix.
                    append(truncated)
                    return@buildString
                } else {
                    val element = content[index]
                    if (index != 0) {
                        append(separator)
                    }

                    append(transform(element))
                    index++
                }
            }

            append(postfix)
        }
    }

    public fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
    ): String {
        return joinToString(separator, prefix, postfix, limit, truncated) {
            it.toString()
        }
    }


    /**
     * Returns the index of the provided [element] in this sorted list, or
     * the "insertion point" - `-insertionIndex - 1` - when it is not present.
     *
     * The "insertion point" is defined as the index at which the element should be inserted, so that
     * the list (if already sorted) would still be sorted after insertion.
     */
    public fun binarySearch(element: Int, fromIndex: Int = 0, toIndex: Int = _size): Int {
        // fromIndex must be below toIndex, so an empty range, including an empty list, throws
        // instead of returning an insertion point.
        if (fromIndex < 0 || fromIndex >= toIndex || toIndex > _size) {
            throw IndexOutOfBoundsException("")
        }

        var low = fromIndex
        var high = toIndex - 1

        while (low <= high) {
            val mid = (low + high).ushr(1) // safe from overflows
            val midVal = content[mid]

            // The Int element is widened to Long for these comparisons.
            if (midVal < element)
                low = mid + 1
            else if (midVal > element)
                high = mid - 1
            else
                return mid // key found
        }
        // Searching 5 in [1, 3, 7] ends with low at 2 and returns -3.
        return -(low + 1)  // key not found
    }
}
