package unnamed

/**
 * Capacity is stored as a mask: every slot index is ANDed with _capacity, so it must be one less
 * than a power of two (7, 15, ...).
 */
sealed class LongObjectMap {
    @JvmField
    internal var _size: Int = 0
    @JvmField
    internal var _capacity: Int = 0

    @JvmField
    internal var metadata: LongArray = longArrayOf(-9187201950435737345L, -1L)
    @JvmField
    internal var keys: LongArray = LongArray(0)
    @JvmField
    internal var values: Array<Any?> = arrayOfNulls(0)

    /**
     * Returns true if this map contains the specified [key].
     */
    fun containsKey(key: Long): Boolean {
        // Scramble the hash: the low 7 bits tag the slot, the remaining bits pick the first group
        val hash = key.hashCode() * -862048943
        val hash1 = hash xor (hash shl 16)
        // hash2 ranges 0..127, so a stored tag never has bit 7 set and can never be mistaken for
        // an empty or deleted byte.
        val hash2 = hash1 and 0x7f
        val probeMask = _capacity
        var g = (hash1 ushr 7) and probeMask
        var p = 0
        do {
            // Read the 8 metadata bytes starting at slot g, which may span two longs
            val offset = g shr 3
            val shift = (g and 7) shl 3
            // On the JVM, shl 64 acts as shl 0. When shift is 0, the mask is 0 and drops the
            // neighbouring long. Otherwise it is all ones. Reading offset + 1 needs one extra long
            // after the last group.
            val group = ((metadata[offset + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[offset] ushr shift)
            // Copies the tag into all 8 bytes, so the XOR leaves a zero byte wherever the tag
            // matches.
            val m = (hash2.toLong() * 0x0101010101010101L) xor group
            // This zero-byte test can also flag a byte just above a real zero. The keys[index]
            // check below filters out those false hits.
            var bitMask = m.inv() and (m - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (bitMask != 0L) {
                // Trailing zeros / 8 is the byte offset within the group. For example, bit 23
                // gives offset 2, so the slot is g + 2. The mask wraps it around the table.
                var index = (bitMask.countTrailingZeroBits() shr 3) + g
                index = index and probeMask

                if (keys[index] == key) return true

                // Clear the bit that corresponds to the unmatched key
                bitMask = bitMask and (bitMask - 1L)
            }

            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return false

            // The step grows by 8 on each miss: from g = 5 the probe visits 13, 29, 53, ... each
            // masked.
            p += 8
            g += p
            g = g and probeMask
        } while (true)
    }

    /**
     * Returns the value corresponding to the given [key], or `null` if such a key is not present
     * in the map.
     */
    operator fun get(key: Long): Any? {
        // Scramble the hash: the low 7 bits tag the slot, the remaining bits pick the first group
        val hash = key.hashCode() * -862048943
        val hash1 = hash xor (hash shl 16)
        val hash2 = hash1 and 0x7f
        val probeMask = _capacity
        var g = (hash1 ushr 7) and probeMask
        var p = 0
        do {
            // Read the 8 metadata bytes starting at slot g, which may span two longs
            val offset = g shr 3
            val shift = (g and 7) shl 3
            val group = ((metadata[offset + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[offset] ushr shift)
            val m = (hash2.toLong() * 0x0101010101010101L) xor group
            var bitMask = m.inv() and (m - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (bitMask != 0L) {
                var index = (bitMask.countTrailingZeroBits() shr 3) + g
                index = index and probeMask

                if (keys[index] == key) return values[index]

                // Clear the bit that corresponds to the unmatched key
                bitMask = bitMask and (bitMask - 1L)
            }

            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return null

            p += 8
            g += p
            g = g and probeMask
        } while (true)
    }

    /**
     * Compares the specified [other] object with this map for equality.
     *
     * Two maps are considered equal if both maps contain the same number of entries,
     * and if each key of one map is associated with an equal value in the other map,
     * otherwise they are not considered equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongObjectMap) return false
        // Equal sizes let a one-way check suffice, because each key appears at most once per map.
        if (other._size != _size) return false

        val keys = keys
        val values = values
        forEachIndexed { i ->
            val key = keys[i]
            val value = values[i]
            if (value == null) {
                // get also returns null for absent keys, so a null value needs containsKey to
                // confirm the key exists.
                if (other[key] != null || !other.containsKey(key)) return false
            } else {
                if (value != other[key]) return false
            }
        }
        return true
    }

    /**
     * Calculates for each entry a hash code and returns the sum of these hash codes. It is done
     * this way to confirm hash codes for equality regardless of the order of entry traversal.
     */
    override fun hashCode(): Int {
        var hash = 0
        val keys = keys
        val values = values
        forEachIndexed { i ->
            val key = keys[i]
            val value = values[i]
            hash += key.hashCode() xor (value?.hashCode() ?: 0)
        }
        return hash
    }

    /**
     * Returns a string representation of this map.
     */
    override fun toString(): String {
        if (_size == 0) return "{}"
        val s = StringBuilder()
        s.append('{')

        var i = 0
        val keys = keys
        val values = values
        forEachIndexed { index ->
            val key = keys[index]
            var value = values[index]
            s.append(key)
            s.append('=')
            // A map that contains itself would otherwise recurse forever.
            if (value === this) value = "(this)"
            s.append(value)
            i++
            if (i < _size) s.append(", ")
        }
        s.append('}')
        return s.toString()
    }

    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: (Long, Any?) -> CharSequence,
    ): String {
        val buffer = StringBuilder()
        buffer.append(prefix)
        var count = 0
        val keys = keys
        val values = values
        forEachIndexed { index ->
            val key = keys[index]
            val value = values[index]
            // With the default limit of -1 this never matches. On truncation the postfix is not
            // appended.
            if (count == limit) {
                buffer.append(truncated)
                return buffer.toString()
            }
            if (count != 0) buffer.append(separator)
            buffer.append(transform(key, value))
            count++
        }
        buffer.append(postfix)
        return buffer.toString()
    }

    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
    ): String {
        val buffer = StringBuilder()
        buffer.append(prefix)
        var count = 0
        val keys = keys
        val values = values
        forEachIndexed { index ->
            val key = keys[index]
            val value = values[index]
            if (count == limit) {
                buffer.append(truncated)
                return buffer.toString()
            }
            if (count != 0) buffer.append(separator)
            buffer.append(key)
            buffer.append('=')
            buffer.append(value)
            count++
        }
        buffer.append(postfix)
        return buffer.toString()
    }

    // Calls [block] with the slot index of every occupied entry
    private inline fun forEachIndexed(block: (index: Int) -> Unit) {
        val m = metadata
        // The final long is excluded; probes only read it as offset + 1.
        val lastIndex = m.size - 2
        for (i in 0..lastIndex) {
            var slot = m[i]
            // Skip groups made up only of empty or deleted slots
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // The last group is read one slot short
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        block((i shl 3) + j)
                    }
                    slot = slot shr 8
                }
                // Only the last group reads 7 slots, so this ends the walk there.
                if (bitCount != 8) return
            }
        }
    }
}
