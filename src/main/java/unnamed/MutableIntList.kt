/*
 * Extends IntList with in-place edits to its backing elements array and its size counter. Slots
 * from size to the array end are spare capacity. Growth goes through ensureCapacity, which
 * reallocates only when the array is too small, while removal shifts elements left and lowers size
 * without shrinking storage. Only trim gives capacity back. Out-of-range indexes are reported
 * through Errors.throwIndexOutOfBoundsException.
 */
package unnamed

public class MutableIntList(initialCapacity: Int = 16) : IntList(initialCapacity) {

    public operator fun set(index: Int, element: Int) {
        if (index !in 0 until size) {
            Errors.throwIndexOutOfBoundsException("Index must be between 0 and size")
        }
        val old = elements[index]
        elements[index] = element
    }

    public fun removeAt(index: Int) {
        if (index !in 0 until size) {
            Errors.throwIndexOutOfBoundsException("Index must be between 0 and size")
        }
        val result = elements[index]
        // Shifts the tail one place left over the removed slot; with size 4, removing index 1
        // copies elements 2..3 into 1..2, and the last element needs no shift.
        if (index != size - 1) {
            elements.copyInto(
                destination = elements,
                destinationOffset = index,
                startIndex = index + 1,
                endIndex = size
            )
        }
        size--
    }

    public fun add(element: Int) {
        ensureCapacity(size + 1)
        elements[size] = element
        size++
    }

    public fun addAll(index: Int, elements: IntArray) {
        // An index equal to size appends, and an empty array returns before any growth.
        if (index !in 0..size) {
            Errors.throwIndexOutOfBoundsException("")
        }
        if (elements.isEmpty()) return
        ensureCapacity(size + elements.size)
        val to = this.elements
        // The tail moves right by the inserted count to open a gap; with size 3, index 1 and two
        // new values, elements 1..2 move to 3..4 and the new values fill 1..2.
        if (index != size) {
            to.copyInto(
                destination = to,
                destinationOffset = index + elements.size,
                startIndex = index,
                endIndex = size
            )
        }
        elements.copyInto(to, index)
        size += elements.size
    }

    /**
     * Ensures there is enough space to store [capacity] elements in the [IntList].
     *
     * @param capacity The desired minimum capacity for the collection.
     */
    public fun ensureCapacity(capacity: Int) {
        val oldContent = elements
        if (oldContent.size < capacity) {
            // Grows by at least half: capacity 16 needing 17 becomes max(17, 24) = 24, while a
            // larger request is used as given.
            val newSize = maxOf(capacity, oldContent.size * 3 / 2)
            elements = oldContent.copyOf(newSize)
        }
    }

    public fun addFirstZero() {
        if (size < 0) {
            Errors.throwIndexOutOfBoundsException("Index must be between 0 and size")
        }
        ensureCapacity(size + 1)
        val src = elements
        val dst = elements
        // Shifts every element right by one so that slot 0 can take the zero.
        if (size != 0) {
            src.copyInto(
                destination = dst,
                destinationOffset = 1,
                startIndex = 0,
                endIndex = size
            )
        }
        dst[0] = 0
        size++
    }

    public fun trim(minCapacity: Int = size) {
        // Never trims below size; an array of 24 with size 5 and the default argument becomes 5
        // long.
        val minSize = maxOf(minCapacity, size)
        if (elements.size > minSize) {
            elements = elements.copyOf(minSize)
        }
    }
}
