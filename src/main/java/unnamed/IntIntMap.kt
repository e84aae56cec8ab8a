/*
 * An open-addressing hash map from Int keys to Int values. It keeps one metadata byte per slot,
 * packed eight per Long in groups, beside keys and values arrays indexed by the same slot number.
 * findIndex turns a key into a 7-bit tag and a start slot, then probes eight slots per step,
 * comparing all eight tags in one word before checking keys. equals, hashCode, toString and both
 * joinToString overloads share one group scan that reads a slot only when its metadata byte is
 * below 128. All fields are public vars, so whatever fills them must keep mask, size, groups, keys
 * and values consistent with each other.
 */
package unnamed

sealed class IntIntMap {
    /**
     * Every probe position is ANDed with this, so probing wraps around the table; with the default
     * 0 every position collapses to slot 0.
     */
    var mask = 0

    /**
     * Number of live entries. equals compares it before scanning, and toString uses it to know
     * when the last entry has been written.
     */
    var size = 0

    /**
     * Byte i of word i/8, low byte first, describes slot i. findIndex always reads the word after
     * the current one too, and the scans stop at index size - 2, so this array carries one word
     * beyond the slots' own groups.
     */
    var groups: LongArray = longArrayOf(-9187201950435737345L, -1L)

    /**
     * keys[i] and values[i] belong to slot i and are read only when that slot's metadata byte
     * marks it live.
     */
    var keys: IntArray = IntArray(0)

    var values: IntArray = IntArray(0)

    fun findIndex(key: Int): Int {
        val hc = key.hashCode()
        // Scrambles the key so nearby keys spread out. The low 7 bits become the tag stored in the
        // metadata, and the remaining bits, masked, give the first slot to probe.
        val hash = hc * -862048943
        val rehash = hash xor (hash shl 16)
        val tag = rehash and 0x7F
        var offset = rehash ushr 7 and mask
        var step = 0
        while (true) {
            val g = groups
            val index2 = offset shr 3
            val shift = (offset and 7) shl 3
            val g2 = g[index2]
            val bit3 = g2 ushr shift
            val g3 = g[index2 + 1]
            // shr3 is all ones when shift is nonzero and 0 when it is 0. The next word is
            // therefore merged in only for an unaligned offset, which avoids g3 shl 64, since
            // Kotlin reduces a Long shift count to 6 bits and would treat that as shl 0.
            val shr3 = -shift.toLong() shr 63
            val bit = bit3 or (shr3 and (g3 shl (64 - shift)))
            // XOR with the tag copied into every byte zeroes the bytes equal to the tag. The
            // subtract-and-mask step then sets the top bit of such bytes, so match holds one
            // candidate per slot. Candidates can be false hits, which is why keys[index] is still
            // compared.
            val predicateMask = (tag * 72340172838076673L) xor bit
            var match = predicateMask.inv() and (predicateMask - 72340172838076673L) and -9187201950435737472L
            while (true) {
                if (match == 0L) {
                    break
                }
                // The bit position divided by 8 is the slot within the probed run. For example, a
                // match bit at position 23 means slot offset + 2, wrapped by mask.
                val matchOffset = match.countTrailingZeroBits()
                val index = offset + (matchOffset shr 3) and mask
                if (keys[index] == key) {
                    return index
                }
                // Clears the lowest candidate bit so the next iteration tests the following
                // matching slot.
                match = match and (match - 1L)
            }
            // Ends the search with -1 once the run holds a byte with its top bit set and bit 1
            // clear, which the probe treats as an empty slot. Bytes with both bits set let probing
            // continue.
            if (bit and (bit.inv() shl 6) and -9187201950435737472L != 0L) {
                return -1
            }
            // The step grows by 8 each round, so probes start at offset+8, offset+24, offset+48
            // and so on, each wrapped by mask.
            step += 8
            offset = offset + step and mask
        }
    }

    /**
     * Throws for a missing key, which is the only way, short of findIndex, to tell absence apart
     * from a stored value.
     */
    fun getOrThrow(key: Int): Int {
        val index = findIndex(key)
        if (index < 0) {
            throw NoSuchElementException("Cannot find value for key " + key)
        }
        return values[index]
    }

    fun getOrDefault(key: Int): Int {
        val index = findIndex(key)
        if (index >= 0) {
            return values[index]
        } else {
            // A missing key yields -1, which looks the same as a stored value of -1.
            return /* default */ -1
        }
    }

    /**
     * Two maps are equal when other is any IntIntMap of the same size and every live key here is
     * found in other with the same value. Slot order and layout do not matter, since each key is
     * looked up through other.findIndex.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IntIntMap) {
            return false
        }
        if (other.size != this.size) {
            return false
        }
        val keys = this.keys
        val values = this.values
        val m = this.groups
        val last = m.size - 2
        if (last < 0) {
            return true
        }
        var groupIndex = 0
        while (true) {
            var original = m[groupIndex]
            // A byte gets its top bit in input when its own top bit is set and bit 0 is clear.
            // When all eight bytes qualify, the group has no live slot and is skipped whole; other
            // groups still go through the per-slot test below.
            var input = original.inv() shl 7 and original and -9187201950435737472L
            if (input == -9187201950435737472L) {
                if (groupIndex != last) {
                    groupIndex++
                    continue
                }
                return true
            }
            // For groupIndex < last, (groupIndex - last).inv() is at least 0, so limit is 8. At
            // groupIndex == last it is -1, so limit is 7, only seven slots of that group are read,
            // and the scan then ends.
            val shift = (groupIndex - last).inv()
            val limit = 8 - (shift ushr 31)
            var index = 0
            while (index < limit) {
                val slot = original and 0xFFL
                // A metadata byte below 128 marks a live slot; any byte with the top bit set is
                // skipped.
                if (slot < 128) {
                    val k = keys
                    val i = (groupIndex shl 3) + index
                    val key = k[i]
                    val value = values[i]
                    val index2 = other.findIndex(key)
                    // A key that is missing from other, or mapped to a different value there, ends
                    // the comparison with false.
                    if (index2 >= 0 && value == other.values[index2]) {
                        index++
                    } else {
                        return false
                    }
                } else {
                    index++
                }
                original = original shr 8
            }
            if (limit != 8) {
                return true
            }
            if (groupIndex == last) {
                return true
            }
            groupIndex++
        }
    }

    /**
     * Sums key xor value over the live slots, so the result does not depend on slot order, and sum
     * overflow simply wraps. For example, {1=2, 3=3} gives (1 xor 2) + (3 xor 3) = 3 + 0 = 3.
     */
    final override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        val m = this.groups
        val last = m.size - 2
        if (last < 0) {
            // A groups array shorter than two words has no slots to visit, so the hash is 0.
            return 0
        }
        var result = 0
        var groupIndex = 0
        while (true) {
            var original = m[groupIndex]
            var input = original.inv() shl 7 and original and -9187201950435737472L
            if (input == -9187201950435737472L) {
                if (groupIndex != last) {
                    groupIndex++
                    continue
                }
                return result
            }
            val shift = (groupIndex - last).inv()
            val limit = 8 - (shift ushr 31)
            var index = 0
            while (index < limit) {
                val slot = original and 0xFFL
                if (slot < 128) {
                    val i = (groupIndex shl 3) + index
                    val key = keys[i]
                    val value = values[i]
                    val k = Integer.hashCode(key)
                    val v = Integer.hashCode(value)
                    result += k xor v
                }
                original = original shr 8
                index++
            }
            if (limit != 8) {
                return result
            }
            if (groupIndex == last) {
                return result
            }
            groupIndex++
        }
    }

    /**
     * Writes entries as {k=v, k=v} in slot order, not insertion order. Counting against size keeps
     * a separator off the last entry.
     */
    final override fun toString(): String {
        if (this.size == 0) {
            return "{}"
        }
        val sb = StringBuilder("{")
        val keys = this.keys
        val values = this.values
        val m = this.groups
        val last = m.size - 2
        if (last >= 0) {
            var groupIndex = 0
            var count = 0
            while (true) {
                var original = m[groupIndex]
                var input = original.inv() shl 7 and original and -9187201950435737472L
                if (input == -9187201950435737472L) {
                    if (groupIndex != last) {
                        groupIndex++
                        continue
                    }
                    break
                }
                val shift = (groupIndex - last).inv()
                val limit = 8 - (shift ushr 31)
                var index = 0
                while (index < limit) {
                    val slot = original and 0xFFL
                    if (slot < 128) {
                        val i = (groupIndex shl 3) + index
                        val key = keys[i]
                        val value = values[i]
                        sb.append(key)
                        sb.append("=")
                        sb.append(value)
                        count++
                        if (count < this.size) {
                            sb.append(", ")
                        }
                    }
                    original = original shr 8
                    index++
                }
                if (limit != 8) {
                    break
                }
                if (groupIndex == last) {
                    break
                }
                groupIndex++
            }
        }
        sb.append('}')
        return sb.toString()
    }

    /**
     * limit counts entries, not characters, and the default -1 never equals count, so every entry
     * is joined. When limit entries are written and another live slot follows, truncated is
     * appended and the method returns without postfix. For example, entries 1=2, 3=4, 5=6 with
     * limit 2 and transform k:v give "1:2, 3:4...".
     */
    inline fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        crossinline transform: (key: Int, value: Int) -> CharSequence
    ): String {
        val sb = StringBuilder()
        sb.append(prefix)
        val keys = this.keys
        val values = this.values
        val m = this.groups
        val last = m.size - 2
        if (last < 0) {
            sb.append(postfix)
            return sb.toString()
        }
        var count = 0
        var groupIndex = 0
        while (true) {
            var original = m[groupIndex]
            var input = original.inv() shl 7 and original and -9187201950435737472L
            if (input == -9187201950435737472L) {
                if (groupIndex != last) {
                    groupIndex++
                    continue
                }
                break
            }
            val shift = (groupIndex - last).inv()
            val groupLimit = 8 - (shift ushr 31)
            var index = 0
            while (index < groupLimit) {
                val slot = original and 0xFFL
                if (slot < 128) {
                    val i = (groupIndex shl 3) + index
                    val key = keys[i]
                    val value = values[i]
                    if (count != limit) {
                        if (count != 0) {
                            sb.append(separator)
                        }
                        sb.append(transform(key, value))
                        count++
                    } else {
                        sb.append(truncated)
                        return sb.toString()
                    }
                }
                original = original shr 8
                index++
            }
            if (groupLimit != 8) {
                break
            }
            if (groupIndex == last) {
                break
            }
            groupIndex++
        }
        sb.append(postfix)
        return sb.toString()
    }

    /**
     * Follows the same scan and limit rules as the transform overload, but writes each entry as
     * key=value itself.
     */
    inline fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "..."
    ): String {
        val sb = StringBuilder()
        sb.append(prefix)
        val keys = this.keys
        val values = this.values
        val m = this.groups
        val last = m.size - 2
        if (last < 0) {
            sb.append(postfix)
            return sb.toString()
        }
        var count = 0
        var groupIndex = 0
        while (true) {
            var original = m[groupIndex]
            var input = original.inv() shl 7 and original and -9187201950435737472L
            if (input == -9187201950435737472L) {
                if (groupIndex != last) {
                    groupIndex++
                    continue
                }
                break
            }
            val shift = (groupIndex - last).inv()
            val groupLimit = 8 - (shift ushr 31)
            var index = 0
            while (index < groupLimit) {
                val slot = original and 0xFFL
                if (slot < 128) {
                    val i = (groupIndex shl 3) + index
                    val key = keys[i]
                    val value = values[i]
                    if (count != limit) {
                        if (count != 0) {
                            sb.append(separator)
                        }
                        sb.append(key)
                        sb.append('=')
                        sb.append(value)
                        count++
                    } else {
                        sb.append(truncated)
                        return sb.toString()
                    }
                }
                original = original shr 8
                index++
            }
            if (groupLimit != 8) {
                break
            }
            if (groupIndex == last) {
                break
            }
            groupIndex++
        }
        sb.append(postfix)
        return sb.toString()
    }
}
