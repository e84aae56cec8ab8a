package unnamed

/**
 * A single, always immutable set of longs.
 * It encodes the integers in a 128-wide sliding window and keeps any integers below the window
 * in a sorted LongArray.
 * All "mutation" operations instead create new instances, most of which reuse most of the memory of this set.
 */
internal class LongSet(
    /**
     * The high bits, representing the upper half of the window.
     */
    private val highBits: Long,
    /**
     * The low bits, representing the lower half of the window.
     */
    private val lowBits: Long,
    /**
     * The lowest value of the 128-wide sliding window.
     * Any integers below the range will be found in the [overflow] array.
     */
    private val base: Long,
    /**
     * Sorted values below [base], or null when there are none.
     */
    private val overflow: LongArray?,
) : Iterable<Long> {

    /**
     * Returns a set that also contains [i].
     */
    fun add(i: Long): LongSet {
        val t = i - base
        return when {
            t < 0 -> {
                // This integer is below the base, go to the heap.
                if (overflow == null) {
                    LongSet(
                        highBits = highBits,
                        lowBits = lowBits,
                        base = base,
                        overflow = longArrayOf(i),
                    )
                } else {
                    // A negative result encodes the insertion point as -index - 1, so the value is
                    // inserted there and overflow stays sorted.
                    val index = LongArrays.binarySearch(overflow, i)
                    if (index < 0) {
                        val newOverflow = LongArrays.withIdInsertedAt(overflow, (-index - 1), i)
                        LongSet(highBits = highBits, lowBits = lowBits, base = base, overflow = newOverflow)
                    } else {
                        // The ID was already present, don't change anything.
                        this
                    }
                }
            }
            t < 64 -> {
                // This integer can be set in the lower window section.
                val flag = 1L shl t.toInt()
                if ((lowBits and flag) == 0L) {
                    LongSet(
                        highBits = highBits,
                        lowBits = lowBits or flag,
                        base = base,
                        overflow = overflow,
                    )
                } else {
                    this
                }
            }
            t < 128 -> {
                // This integer can be set in the high window section.
                val flag = 1L shl (t.toInt() - 64)
                if ((highBits and flag) == 0L) {
                    LongSet(
                        highBits = highBits or flag,
                        lowBits = lowBits,
                        base = base,
                        overflow = overflow,
                    )
                } else {
                    this
                }
            }
            else -> {
                // The integer is above the window, so the window needs to move up to cover it.
                if (contains(i)) {
                    this
                } else {
                    // Move the window.
                    // Align the base to a multiple of 64
                    var window = (i + 1) / 64 * 64
                    // A negative value means i + 1 overflowed, which happens when i is
                    // Long.MAX_VALUE. The clamp makes the window end exactly at Long.MAX_VALUE.
                    if (window < 0) {
                        // Clamp the base if aligning it overflowed.
                        window = Long.MAX_VALUE - 127
                    }
                    // The old base should be shifted either 64 or 128 elements down in the list, which means
                    // either the old low bits or both the old low and high bits should go on the heap.
                    var largerNewOverflow: LongSetBuilder? = null
                    var highBitsToUse = highBits
                    var lowBitsToUse = lowBits
                    var baseToUse = base
                    // Each pass moves the low 64 bits into overflow, shifts the high bits down and
                    // raises base by 64. Once the high bits are empty, the window holds nothing,
                    // so base jumps straight to window. Spilled values all sit below the new base,
                    // which keeps overflow as "values below base".
                    while (baseToUse < window) {
                        if (lowBitsToUse != 0L) {
                            if (largerNewOverflow == null) {
                                // The builder is created only when something spills. Otherwise the
                                // old overflow array is reused unchanged.
                                largerNewOverflow = LongSetBuilder(overflow)
                            }
                            for (j in 0 until 64) {
                                if ((lowBitsToUse and (1L shl j)) != 0L) {
                                    largerNewOverflow.add(baseToUse + j)
                                }
                            }
                        }
                        if (highBitsToUse != 0L) {
                            lowBitsToUse = highBitsToUse
                            baseToUse += 64
                            highBitsToUse = 0L
                        } else {
                            lowBitsToUse = 0L
                            baseToUse = window
                            break
                        }
                    }
                    // With the window moved, this recursive add places i in the window or in
                    // overflow.
                    LongSet(
                        highBits = highBitsToUse,
                        lowBits = lowBitsToUse,
                        base = baseToUse,
                        overflow = largerNewOverflow?.toArray() ?: overflow,
                    ).add(i)
                }
            }
        }
    }

    /**
     * Returns a set without the values of [elements].
     */
    fun removeAll(elements: LongSet): LongSet {
        return when {
            // Both EMPTY checks use identity, so an empty set that is a different instance takes
            // the general paths below.
            elements === EMPTY -> {
                this
            }
            this === EMPTY -> {
                EMPTY
            }
            // Sharing the same overflow instance means the overflow contents are identical, so
            // every overflow value is removed and only the masked window bits remain.
            elements.base == base && elements.overflow === overflow -> {
                LongSet(
                    highBits = highBits and elements.highBits.inv(),
                    lowBits = lowBits and elements.lowBits.inv(),
                    base = base,
                    overflow = null,
                )
            }
            else -> {
                // The general path removes values one at a time, and each removal may create a new
                // instance.
                var result = this
                elements.overflow?.forEach { value ->
                    result = result.remove(value)
                }
                if (elements.lowBits != 0L) {
                    for (i in 0 until 64) {
                        if ((elements.lowBits and (1L shl i)) != 0L) {
                            result = result.remove(elements.base + i)
                        }
                    }
                }
                if (elements.highBits != 0L) {
                    for (i in 0 until 64) {
                        if ((elements.highBits and (1L shl i)) != 0L) {
                            result = result.remove(elements.base + 64 + i)
                        }
                    }
                }
                result
            }
        }
    }

    /**
     * Returns a set without [i].
     */
    fun remove(i: Long): LongSet {
        val t = i - base
        return when {
            t in 0L..<64L -> {
                val flag = 1L shl t.toInt()
                if ((lowBits and flag) != 0L) {
                    LongSet(
                        highBits = highBits,
                        lowBits = lowBits and flag.inv(),
                        base = base,
                        overflow = overflow,
                    )
                } else {
                    this
                }
            }
            t in 64L..<128L -> {
                val flag = 1L shl (t.toInt() - 64)
                if ((highBits and flag) != 0L) {
                    LongSet(
                        highBits = highBits and flag.inv(),
                        lowBits = lowBits,
                        base = base,
                        overflow = overflow,
                    )
                } else {
                    this
                }
            }
            t < 0 -> {
                if (overflow != null) {
                    val index = LongArrays.binarySearch(overflow, i)
                    if (index >= 0) {
                        LongSet(
                            highBits = highBits,
                            lowBits = lowBits,
                            base = base,
                            overflow = LongArrays.withIdRemovedAt(overflow, index),
                        )
                    } else {
                        this
                    }
                } else {
                    this
                }
            }
            else -> {
                // Values above the window are never stored, so there is nothing to remove.
                this
            }
        }
    }

    operator fun contains(value: Long): Boolean {
        val t = value - base
        return when {
            t in 0L..<64L -> {
                (lowBits and (1L shl t.toInt())) != 0L
            }
            t in 64L..<128L -> {
                (highBits and (1L shl (t.toInt() - 64))) != 0L
            }
            // A positive t here means the value lies above the window, where nothing is stored. A
            // negative t falls through to the overflow search.
            t > 0 -> {
                false
            }
            else -> {
                overflow != null && LongArrays.binarySearch(overflow, value) >= 0
            }
        }
    }

    /**
     * Returns a set with the values of both this set and [elements].
     */
    fun addAll(elements: LongSet): LongSet {
        return when {
            elements === EMPTY -> {
                this
            }
            this === EMPTY -> {
                elements
            }
            // The same fast path as in removeAll applies: with the same base and the same overflow
            // array, OR-ing the window bits gives the union.
            elements.base == base && elements.overflow === overflow -> {
                LongSet(
                    highBits = highBits or elements.highBits,
                    lowBits = lowBits or elements.lowBits,
                    base = base,
                    overflow = overflow,
                )
            }
            // When this set has no overflow, its window bits are added into elements one by one.
            overflow == null -> {
                var result = elements
                overflow?.forEach { value ->
                    result = result.add(value)
                }
                if (lowBits != 0L) {
                    for (i in 0 until 64) {
                        if ((lowBits and (1L shl i)) != 0L) {
                            result = result.add(base + i)
                        }
                    }
                }
                if (highBits != 0L) {
                    for (i in 0 until 64) {
                        if ((highBits and (1L shl i)) != 0L) {
                            result = result.add(base + 64 + i)
                        }
                    }
                }
                result
            }
            else -> {
                var result = this
                elements.overflow?.forEach { value ->
                    result = result.add(value)
                }
                if (elements.lowBits != 0L) {
                    for (i in 0 until 64) {
                        if ((elements.lowBits and (1L shl i)) != 0L) {
                            result = result.add(elements.base + i)
                        }
                    }
                }
                if (elements.highBits != 0L) {
                    for (i in 0 until 64) {
                        if ((elements.highBits and (1L shl i)) != 0L) {
                            result = result.add(elements.base + 64 + i)
                        }
                    }
                }
                result
            }
        }
    }

    /**
     * Values come out in ascending order: overflow holds sorted values below base, then come the
     * low bits, then the high bits.
     */
    override fun iterator(): Iterator<Long> {
        return sequence {
            overflow?.forEach { element ->
                yield(element)
            }
            for (i in 0 until 64) {
                if ((lowBits and (1L shl i)) != 0L) {
                    yield(base + i)
                }
            }
            for (i in 0 until 64) {
                if ((highBits and (1L shl i)) != 0L) {
                    yield(base + 64 + i)
                }
            }
        }.iterator()
    }

    override fun toString(): String {
        return super.toString() + " [" + joinToString(prefix = "", postfix = "") { it.toString() } + "]"
    }

    companion object {
        /**
         * EMPTY is compared by identity in addAll and removeAll, never by contents.
         */
        private val EMPTY = LongSet(highBits = 0L, lowBits = 0L, base = 0L, overflow = null)
    }
}
