/*
 * Base for a hash set stored in open-addressing slots. Each element sits in elements at a slot
 * whose metadata byte, packed eight to a Long, marks whether the slot is full. Separately, nodes
 * links the elements in an order that joinToString follows from tail. equals and hashCode scan
 * metadata eight slots at a time and visit only full slots, contains probes outward from a
 * position derived from the element's hash, and toString prints through joinToString. The methods
 * shown only read the fields.
 */
package unnamed

internal sealed class ScatterMapBase {
    /**
     * contains uses this directly as a bit mask on probe indices, so a value of 7 keeps every
     * index within 0..7.
     */
    @JvmField
    internal var capacity: Int = 0

    /**
     * equals compares this before looking at any element, and hashCode starts its sum from it.
     */
    @JvmField
    internal var size: Int = 0

    /**
     * contains reads the Long after the one a probe starts in, while equals and hashCode scan up
     * to the second-to-last Long (lastIndex is its size minus 2).
     */
    @JvmField
    internal var metadata: LongArray = EmptyGroup

    /**
     * Indexed by slot number, eight slots per metadata Long; entries in slots not marked full are
     * never read as elements.
     */
    @JvmField
    internal var elements: Array<Any?> = EMPTY_OBJECTS

    /**
     * Packed links between elements; [joinToString] walks them starting at [tail].
     */
    @JvmField
    internal var nodes: LongArray = emptyNodes

    @JvmField
    internal var head: Int = Int.MAX_VALUE

    /**
     * The slot where joinToString starts; Int.MAX_VALUE makes the walk empty, so only the prefix
     * and postfix are printed.
     */
    @JvmField
    internal var tail: Int = Int.MAX_VALUE

    /**
     * Equal sets have the same size, and every full slot here holds an element that the other set
     * contains, regardless of slot order or capacity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScatterMapBase) return false
        if (other.size != size) return false

        val elements = this.elements
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // A group whose test finds no full slot is skipped as a whole.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Every group gives 8 except the one at lastIndex, which gives 7; with
                    // lastIndex 1, group 0 checks 8 slots and group 1 checks 7.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        // Only full slots hold an element
                        if ((slot and 0xffL) < 0x80L && !other.contains(elements[(i shl 3) + j])) {
                            return false
                        }
                        slot = slot shr 8
                    }
                    // Finishing the shorter last group ends the scan.
                    if (bitCount != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }

        return true
    }

    /**
     * The result is size plus the sum of element hashes, so it does not depend on slot order; null
     * adds 0, and an element that is this set itself is skipped so the call does not recurse into
     * itself.
     */
    override fun hashCode(): Int {
        var hash = size

        val elements = this.elements
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 0x80L) {
                            val element = elements[(i shl 3) + j]
                            if (element != this) {
                                hash += element?.hashCode() ?: 0
                            }
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) return hash
                }
                if (i == lastIndex) return hash
                i++
            }
        }

        return hash
    }

    /**
     * A self-reference prints as (this), so printing never recurses into this set.
     */
    override fun toString(): String =
        joinToString(prefix = "[", postfix = "]") { element ->
            if (element === this) "(this)" else element.toString()
        }

    /**
     * Returns true if this set contains the specified [element].
     */
    operator fun contains(element: Any?): Boolean {
        // The element hash is mixed by a multiply and by xor with itself shifted left 16; the low
        // 7 bits are matched against metadata bytes, and the remaining bits, masked by capacity,
        // give the first probe index.
        val hashCode = (element?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val hash2 = hash and 0x7f
        val mask = capacity
        var probeIndex = (hash ushr 7) and mask
        var probeOffset = 0

        while (true) {
            val metadata = this.metadata
            val slotIndex = probeIndex shr 3
            val shift = (probeIndex and 7) shl 3
            // Eight metadata bytes starting at any slot are read by joining the end of one Long
            // with the start of the next; probeIndex 10 gives slotIndex 1 and shift 16, and when
            // shift is 0 the second term is masked to zero because a shift by 64 would not clear
            // it.
            val group = ((metadata[slotIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[slotIndex] ushr shift)
            val match = (hash2 * 0x0101010101010101L) xor group
            // Bytes equal to hash2 turn to zero after the xor, and bitmask gets a bit for each
            // such candidate; every candidate is still confirmed by comparing elements.
            var bitmask = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (bitmask != 0L) {
                // The lowest set bit's byte position is added to probeIndex and masked to get the
                // slot; 23 trailing zeros means byte 2, which is slot probeIndex + 2.
                val index = ((bitmask.countTrailingZeroBits() shr 3) + probeIndex) and mask
                if (elements[index] == element) return true

                // Clear the least significant bit that is set
                bitmask = bitmask and (bitmask - 1L)
            }

            // An empty slot in the group ends the probe
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return false
            // The jump grows by 8 each round, giving offsets 8, 16, 24, and so on, and wraps
            // through mask.
            probeOffset += 8
            probeIndex = (probeIndex + probeOffset) and mask
        }
    }

    /**
     * Follows the links from tail, reading the next index from bits 31 to 61 of each node and
     * stopping at Int.MAX_VALUE. A limit of -1 never matches the count, so nothing is cut off;
     * with limit 2, prefix "[" and elements a, b, c, the result is "[a, b...".
     */
    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((Any?) -> CharSequence)? = null,
    ): String {
        val builder = StringBuilder()
        builder.append(prefix)
        val elements = this.elements
        val nodes = this.nodes
        var index = tail
        var count = 0
        while (index != Int.MAX_VALUE) {
            val next = ((nodes[index] shr 31) and 0x7fffffffL).toInt()
            val element = elements[index]

            if (count == limit) {
                // The postfix is not appended once the limit is reached
                builder.append(truncated)
                return builder.toString()
            }

            if (count != 0) {
                builder.append(separator)
            }
            if (transform == null) {
                builder.append(element)
            } else {
                builder.append(transform(element))
            }

            count++
            index = next
        }

        builder.append(postfix)
        return builder.toString()
    }
}
