/*
 * Holds floats in content, of which only the first _size slots count; get, binarySearch, equals,
 * hashCode and both joinToString overloads bound their loops by _size rather than content.size.
 */
package unnamed

/**
 * Read-only list of floats backed by [content]; only the first [_size] entries are in use.
 */
internal sealed class FloatList(capacity: Int) {

    @PublishedApi
    @JvmField
    internal var _size = 0

    /**
     * Capacity zero starts with an empty array.
     */
    @PublishedApi
    @JvmField
    internal var content = if (capacity == 0) FloatArray(0) else FloatArray(capacity)

    operator fun get(index: Int): Float {
        // Checks against _size, not the array length, so spare capacity can't be read.
        if (index !in 0 until _size) {
            throw IndexOutOfBoundsException("Index must be between 0 and size")
        }
        return content[index]
    }

    fun binarySearch(element: Int, fromIndex: Int = 0, toIndex: Int = _size): Int {
        // The range must be non-empty and within _size, so fromIndex equal to toIndex throws too.
        if(fromIndex !in 0 until toIndex || toIndex > _size) {
            throw IndexOutOfBoundsException("")
        }
        var low = fromIndex
        var high = toIndex - 1

        while (low <= high) {
            val mid = (low + high).ushr(1) // safe from overflows
            val midVal = content[mid]

            if (midVal < element)
                low = mid + 1
            else if (midVal > element)
                high = mid - 1
            else
                return mid // element found
        }
        // Encodes the insertion point: for content [1, 3, 5] and element 4, low ends at 2, giving
        // -3.
        return -(low + 1) // key not found
    }

    override fun equals(other: Any?): Boolean {
        if (other is FloatList) {
            if (other._size != _size) return false
            (0 until _size).forEach {
                if (content[it] != other.content[it]) return false
            }
            return true
        }
        return false
    }
 
    override fun hashCode(): Int {
        var hashCode = 0
        for (i in 0 until _size) {
            // Each element adds 31 times its hash, so the sum does not depend on element order.
            hashCode += 31 * content[i].hashCode()
        }
        return hashCode
    }
 
    /**
     * Resolves to the non-inline overload, since only that one can be called without transform.
     */
    override fun toString(): String =
        joinToString(prefix = "[", postfix = "]")
 
    inline fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((Float) -> CharSequence)
    ): String = buildString {
        append(prefix)
        val content = content
        for (index in 0 until _size) {
            // The default limit of -1 matches no index, so nothing is cut.
            if (index == limit) {
                // stops here without the postfix
                append(truncated)
                return@buildString
            }
            if (index != 0) append(separator)
            append(transform(content[index]))
        }
        append(postfix)
    }

    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
    ): String = buildString {
        append(prefix)
        val content = content
        for (index in 0 until _size) {
            // No separator goes before truncated: elements 1, 2, 3 with prefix "[" and limit 2
            // give "[1.0, 2.0...".
            if (index == limit) {
                // stops here without the postfix
                append(truncated)
                return@buildString
            }
            if (index != 0) append(separator)
            append(content[index])
        }
        append(postfix)
    }
}
