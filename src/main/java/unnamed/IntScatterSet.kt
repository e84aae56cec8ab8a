package unnamed

/**
 * An [IntScatterSet] is a container of unique [Int]s.
 *
 * [IntScatterSet] implementation is optimized for look ups and uses
 * open addressing for collision resolution.
 */
sealed class IntScatterSet {

    /**
     * The number of elements in the set.
     */
    var size: Int = 0
        internal set

    @JvmField
    internal var capacityMask = 0

    /**
     * PublishedApi lets the public inline joinToString read metadata and elements.
     */
    @PublishedApi
    @JvmField
    internal var metadata: LongArray = longArrayOf(-9187201950435737345L, -1L)

    @PublishedApi
    @JvmField
    internal var elements: IntArray = IntArray(0)

    /**
     * Returns true if value [element] is in the set.
     */
    operator fun contains(element: Int): Boolean {
        // Scrambles the element before its bits are split into a 7-bit tag and a start slot.
        val hash1 = element.hashCode() * -862048943
        val hash2 = hash1 xor (hash1 shl 16)
        // The low 7 bits form the tag. A full slot's metadata byte has its high bit clear, so it
        // can equal this tag.
        val h2 = hash2 and 0x7f
        // Replicate h2 across all bytes
        val h2x8 = h2 * 0x0101010101010101L
        // The remaining bits pick the first slot, kept within 0..capacityMask.
        var offset = (hash2 ushr 7) and capacityMask

        // Probe group after group until the element or an empty slot is found
        var probeOffset = 0
        while (true) {
            // b1 is the bit offset of slot offset inside its Long. For example, offset 10 gives b1
            // 16, starting at byte 2 of metadata[1].
            val b1 = (offset and 7) shl 3
            // Reads eight metadata bytes starting at offset, which may span two Longs, so metadata
            // needs a Long after the last group. When b1 is 0 the second mask is 0, because Long
            // shl 64 shifts by 0 and the upper word must be dropped.
            val g1 = ((metadata[(offset shr 3) + 1] shl (64 - b1)) and ((-b1).toLong() shr 63)) or
                (metadata[offset shr 3] ushr b1)
            // Bytes of m1 are zero where the metadata byte equals the tag.
            val m1 = h2x8 xor g1
            // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: the high bit of each of the eight bytes
            var m2 = (m1.inv() and (m1 - 0x0101010101010101L)) and -0x7f7f7f7f7f7f7f80L

            while (m2 != 0L) {
                // The byte position inside the group is trailing zeros / 8, wrapped to the table
                // size.
                val index = ((m2.countTrailingZeroBits() shr 3) + offset) and capacityMask

                // A flagged byte can be a false match, so the element itself is compared.
                if (elements[index] == element) return true
                // Clear lowest bit
                m2 = m2 and (m2 - 1)
            }

            // A byte with the high bit set and bit 1 clear marks an empty slot, which ends the
            // probe sequence. The element cannot lie further on.
            if ((g1 and (g1.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }

            // Steps grow by 8 each round: 8, 16, 24... For example, start 3 visits 3, 11, 27, 51,
            // each masked.
            probeOffset += 8
            offset = (offset + probeOffset) and capacityMask
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntScatterSet) return false
        // Elements are unique, so equal sizes plus every element of this being in other means
        // equal sets.
        if (other.size != size) return false

        val k = elements
        val m = metadata
        // The last Long is not scanned as its own group.
        val lastIndex = m.size - 2

        for (slot in 0..lastIndex) {
            var slotMask = m[slot]

            // Read eight slots from the metadata array at once. Empty or deleted slots are
            // indicated by a leading 1.
            var emptyDeletedMask: Long = ((slotMask.inv() shl 7) and slotMask) and -0x7f7f7f7f7f7f7f80L
            if (emptyDeletedMask == -0x7f7f7f7f7f7f7f80L) {
                continue
            }

            // c is 8 for every group except slot == lastIndex, where it is 7: (0).inv() ushr 31 is
            // 1.
            val c = 8 - ((slot - lastIndex).inv() ushr 31)
            for (i in 0 until c) {
                val currMask = slotMask and 0xFF
                // A clear high bit marks a full slot.
                if (currMask < 128) {
                    val element = k[(slot shl 3) + i]
                    if (!other.contains(element)) {
                        return false
                    }
                }
                slotMask = slotMask shr 8
            }

            if (c != 8) {
                break
            }
        }

        return true
    }

    final override fun hashCode(): Int {
        // Summing element hashes ignores slot order, so equal sets with different layouts hash
        // alike.
        var h = 0
        val m = metadata
        val k = elements
        val lastIndex = m.size - 2

        for (slot in 0..lastIndex) {
            var slotMask = m[slot]

            // Read eight slots from the metadata array at once. Empty or deleted slots are
            // indicated by a leading 1.
            var emptyDeletedMask: Long = ((slotMask.inv() shl 7) and slotMask) and -0x7f7f7f7f7f7f7f80L
            if (emptyDeletedMask == -0x7f7f7f7f7f7f7f80L) {
                continue
            }

            val c = 8 - ((slot - lastIndex).inv() ushr 31)
            for (i in 0 until c) {
                val currMask = slotMask and 0xFF
                if (currMask < 128) {
                    h += k[(slot shl 3) + i].hashCode()
                }
                slotMask = slotMask shr 8
            }

            if (c != 8) {
                break
            }
        }
        return h
    }

    /**
     * Converts the set to a String in the format "[1, 2, 3]".
     *
     * @see joinToString
     */
    final override fun toString(): String = joinToString(prefix = "[", postfix = "]")

    /**
     * Creates a String from the elements separated by [separator], with [prefix]
     * before and [postfix] after. When [limit] is non-negative, at most [limit]
     * elements are appended and the string then ends with [truncated].
     */
    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
    ): String {
        return buildString {
            append(prefix)
            var count = 0

            val k = elements
            val m = metadata
            val lastIndex = m.size - 2

            for (slot in 0..lastIndex) {
                var slotMask = m[slot]

                // Read eight slots from the metadata array at once. Empty or deleted slots are
                // indicated by a leading 1.
                var emptyDeletedMask: Long = ((slotMask.inv() shl 7) and slotMask) and -0x7f7f7f7f7f7f7f80L
                if (emptyDeletedMask == -0x7f7f7f7f7f7f7f80L) {
                    continue
                }

                val c = 8 - ((slot - lastIndex).inv() ushr 31)
                for (i in 0 until c) {
                    val currMask = slotMask and 0xFF
                    if (currMask < 128) {
                        val element = k[(slot shl 3) + i]
                        // The limit is checked only when another element is found. truncated
                        // therefore appears only if elements were left out, and then postfix is
                        // not appended. With a negative limit nothing is cut.
                        if (limit == count) {
                            append(truncated)
                            return@buildString
                        }

                        if (count != 0) append(separator)
                        append(element)
                        count++
                    }
                    slotMask = slotMask shr 8
                }

                if (c != 8) {
                    break
                }
            }

            append(postfix)
        }
    }

    /**
     * The provided [transform] is applied to elements before appending
     * them to the string so as to customize them.
     */
    public inline fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: (Int) -> CharSequence
    ): String {
        return buildString {
            append(prefix)
            var count = 0

            val k = elements
            val m = metadata
            val lastIndex = m.size - 2

            for (slot in 0..lastIndex) {
                var slotMask = m[slot]

                // Read eight slots from the metadata array at once. Empty or deleted slots are
                // indicated by a leading 1.
                var emptyDeletedMask: Long = ((slotMask.inv() shl 7) and slotMask) and -0x7f7f7f7f7f7f7f80L
                if (emptyDeletedMask == -0x7f7f7f7f7f7f7f80L) {
                    continue
                }

                val c = 8 - ((slot - lastIndex).inv() ushr 31)
                for (i in 0 until c) {
                    val currMask = slotMask and 0xFF
                    if (currMask < 128) {
                        val element = k[(slot shl 3) + i]
                        if (limit == count) {
                            append(truncated)
                            return@buildString
                        }

                        if (count != 0) append(separator)
                        // transform runs only for elements that are actually appended.
                        append(transform(element))
                        count++
                    }
                    slotMask = slotMask shr 8
                }

                if (c != 8) {
                    break
                }
            }

            append(postfix)
        }
    }

}
