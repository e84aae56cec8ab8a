/*
 * Open-addressing hash map over inherited storage: a holds one control byte per slot, packed eight
 * to a long; b holds the keys, c the values, d the capacity used as a bit mask, and e the size. A
 * key's mixed hash splits into a start position from the upper bits and a 7-bit tag kept in the
 * control byte. Lookups scan eight control bytes at once and compare keys only where the tag
 * matches. f counts how many empty slots may still be filled; when it reaches zero,
 * findInsertIndex rehashes in place or grows storage before claiming a slot. Each control-byte
 * write also updates a mirrored copy past the sentinel, so group reads that wrap stay correct.
 */
package unnamed

public class MutableScatterMap @JvmOverloads constructor(initialCapacity: Int = 6) : z4a(null) {
    /**
     * Growth budget: set to loadedCapacity(d) minus e on every rebuild, and lowered only when an
     * insertion fills an empty slot rather than a deleted one.
     */
    @JvmField
    public var f: Int = 0

    init {
        // Zero is accepted; only a negative capacity throws.
        if (initialCapacity < 0) {
            throwIllegalArgumentException("Capacity must be a positive value.")
        }
        initializeStorage(a5a.unloadedCapacity(initialCapacity))
    }

    public fun clear() {
        e = 0
        val groups = a
        if (groups !== a5a.EmptyGroup) {
            // Every control byte, sentinel included, is reset to the empty marker; the next lines
            // put the sentinel back.
            groups.fill(-9187201950435737472L)
            // restore the sentinel byte that follows the last slot
            val groups2 = a
            val capacity = d
            val group = capacity shr 3
            val mask = 255L shl ((capacity and 7) shl 3)
            groups2[group] = (groups2[group] and mask.inv()) or mask
        }
        // Only the first d entries are nulled, which matches how initializeStorage sizes b and c.
        c.fill(null, 0, d)
        b.fill(null, 0, d)
        // With e now 0, the budget returns to the full loadedCapacity(d).
        f = a5a.loadedCapacity(d) - e
    }

    /**
     * Probes from hash and d in growing steps and returns the first empty or deleted slot without
     * looking at keys; callers rely on at least one such slot existing, otherwise the loop does
     * not end.
     */
    public fun findFirstAvailableSlot(hash: Int): Int {
        val capacity = d
        var index = hash and capacity
        var probeOffset = 0
        while (true) {
            val groups = a
            val group = index shr 3
            val bitIndex = (index and 7) shl 3
            // Reads eight control bytes starting at index, even across a long boundary; when
            // bitIndex is 0 a shift by 64 acts as a shift by 0, so the mask term drops that half.
            // Example: index 10 gives group 1, bitIndex 16 and bytes 10 to 17.
            val word = ((groups[group + 1] shl (64 - bitIndex)) and (-bitIndex.toLong() shr 63)) or (groups[group] ushr bitIndex)
            // empty or deleted slots of the probed group
            val matches = word and (word.inv() shl 7) and -9187201950435737472L
            // The shl 7 term rules out bytes whose lowest bit is set, so the sentinel byte is
            // never chosen.
            if (matches != 0L) {
                return (index + (matches.countTrailingZeroBits() shr 3)) and capacity
            }
            // Each miss widens the jump by 8 more (8, 16, 24 and so on), and the mask keeps the
            // index inside the table.
            probeOffset += 8
            index = (index + probeOffset) and capacity
        }
    }

    /**
     * Returns the slot of an equal key unchanged, or the bitwise inverse of a newly claimed slot,
     * so a negative result means the key is new. The claimed slot already carries the tag and is
     * counted in e, but the caller writes the key and value.
     */
    public fun findInsertIndex(key: Any?): Int {
        val index: Int = if (key != null) key.hashCode() * -862048943 else 0
        // Example: if the mixed hash index2 is 0x12345, hash1 is 0x246 and h2 is 0x45; with d =
        // 15, probing starts at slot 6.
        val index2 = index xor (index shl 16)
        val hash1 = index2 ushr 7
        val h2 = index2 and 127
        val capacity = d
        var slot = hash1 and capacity
        var probeOffset = 0
        while (true) {
            val groups = a
            val group = slot shr 3
            val bitIndex = (slot and 7) shl 3
            val word = ((groups[group + 1] shl (64 - bitIndex)) and (-bitIndex.toLong() shr 63)) or (groups[group] ushr bitIndex)
            val h2Long = h2.toLong()
            val matchWord = word xor (h2Long * 72340172838076673L)
            // Sets the high bit of each byte of word equal to h2; stray hits can occur, and the
            // key comparison below discards them.
            var matches = matchWord.inv() and (matchWord - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                val found = (slot + (matches.countTrailingZeroBits() shr 3)) and capacity
                // Keys compare with ==, so equals decides the match, and a null key hashes to 0.
                if (b[found] == key) {
                    return found
                }
                // Clears the lowest set bit to move on to the next candidate.
                matches = matches and (matches - 1L)
            }
            // Check for empty slots
            if (((word.inv() shl 6) and word and -9187201950435737472L) != 0L) {
                // Reached only once an empty byte proves the key absent; the slot returned may be
                // an earlier deleted one.
                var addedIndex = findFirstAvailableSlot(hash1)
                // Storage is rebuilt only when the budget is spent and the chosen slot is not a
                // deleted one, because reusing a deleted slot uses no budget.
                if (f == 0 && ((a[addedIndex shr 3] shr ((addedIndex and 7) shl 3)) and 255L) != 254L) {
                    // For tables larger than 8 where the gw6.d comparison of e against d holds,
                    // slots are reclaimed in place; otherwise capacity grows.
                    if (d > 8 && gw6.d(e, 32L).toULong() <= gw6.d(d, 25L).toULong()) {
                        // rehash in place
                        val groups1 = a
                        val capacity1 = d
                        val keys = b
                        val values = c
                        // Number of longs covering the slots: 2 for d = 15.
                        val iterations = (capacity1 + 7) shr 3
                        // turn deleted slots into empty ones and full slots into deleted ones
                        for (index3 in 0..<iterations) {
                            val full = groups1[index3] and -9187201950435737472L
                            groups1[index3] = -72340172838076674L and (full.inv() + (full ushr 7))
                        }
                        // restore the sentinel and mirror the first group into the trailing padding
                        val lastIndex = groups1.lastIndex
                        groups1[lastIndex - 1] = (groups1[lastIndex - 1] and 0xffffffffffffffL) or -72057594037927936L
                        groups1[lastIndex] = groups1[0]
                        var slotIndex = 0
                        while (slotIndex != capacity1) {
                            val group2 = slotIndex shr 3
                            val shift1 = (slotIndex and 7) shl 3
                            val stored = (groups1[group2] shr shift1) and 255L
                            // only formerly full slots have to be placed again
                            if (stored == 128L || stored != 254L) {
                                slotIndex++
                                continue
                            }
                            val k2 = keys[slotIndex]
                            val kh = if (k2 != null) k2.hashCode() * -862048943 else 0
                            val h3 = kh xor (kh shl 16)
                            val start = h3 ushr 7
                            val target = findFirstAvailableSlot(start)
                            val probeStart = start and capacity1
                            // the entry already sits in the group it would be probed in
                            if (((target - probeStart) and capacity1) / 8 == ((slotIndex - probeStart) and capacity1) / 8) {
                                // Only the control byte changes, from deleted back to full with
                                // the entry's tag.
                                groups1[group2] = ((h3 and 127).toLong() shl shift1) or (groups1[group2] and (255L shl shift1).inv())
                                groups1[groups1.lastIndex] = groups1[0]
                                slotIndex++
                                continue
                            }
                            val targetGroup = target shr 3
                            val g2 = groups1[targetGroup]
                            val shift2 = (target and 7) shl 3
                            // An empty target takes the entry and the old slot becomes empty.
                            // Otherwise the target holds another entry not yet placed, so the two
                            // are swapped and the current slot is processed again.
                            if (((g2 shr shift2) and 255L) == 128L) {
                                groups1[targetGroup] = ((255L shl shift2).inv() and g2) or ((h3 and 127).toLong() shl shift2)
                                groups1[group2] = (groups1[group2] and (255L shl shift1).inv()) or (128L shl shift1)
                                keys[target] = keys[slotIndex]
                                keys[slotIndex] = null
                                values[target] = values[slotIndex]
                                values[slotIndex] = null
                            } else {
                                groups1[targetGroup] = ((h3 and 127).toLong() shl shift2) or ((255L shl shift2).inv() and g2)
                                var temp = keys[target]
                                keys[target] = keys[slotIndex]
                                keys[slotIndex] = temp
                                temp = values[target]
                                values[target] = values[slotIndex]
                                values[slotIndex] = temp
                                // Do not move to the next element
                                slotIndex--
                            }
                            groups1[groups1.lastIndex] = groups1[0]
                            slotIndex++
                        }
                        // Deleted slots are empty again, so the budget is recomputed from the
                        // unchanged size.
                        f = a5a.loadedCapacity(d) - e
                    } else {
                        // Growth path: entries are reinserted by tag alone, without key
                        // comparisons, since they are already distinct.
                        val newCapacity = a5a.nextCapacity(d)
                        val oldGroups = a
                        val oldKeys = b
                        val oldValues = c
                        val oldCapacity = d
                        // initializeStorage keeps e, so f is computed for the entries about to be
                        // copied.
                        initializeStorage(newCapacity)
                        val newGroups = a
                        val newKeys = b
                        val newValues = c
                        val capacity2 = d
                        // Insert all the elements again
                        for (index3 in 0..<oldCapacity) {
                            // Control bytes below 128 mark full slots; empty, deleted and sentinel
                            // bytes are skipped.
                            if (((oldGroups[index3 shr 3] shr ((index3 and 7) shl 3)) and 255L) < 128L) {
                                val k = oldKeys[index3]
                                val kh = if (k != null) k.hashCode() * -862048943 else 0
                                val h3 = kh xor (kh shl 16)
                                // Probes the new a and d that initializeStorage has just
                                // installed.
                                val target = findFirstAvailableSlot(h3 ushr 7)
                                val group3 = target shr 3
                                val shift3 = (target and 7) shl 3
                                val updated = (newGroups[group3] and (255L shl shift3).inv()) or ((h3 and 127).toLong() shl shift3)
                                newGroups[group3] = updated
                                // Rewrites the mirror word: target 3 with capacity 15 gives ((3 -
                                // 7) and 15) + 7 = 19, and 19 shr 3 is group 2, the copy past the
                                // sentinel; target 10 gives group 1, the same word again.
                                newGroups[(((target - 7) and capacity2) + (capacity2 and 7)) shr 3] = updated
                                newKeys[target] = k
                                newValues[target] = oldValues[index3]
                            }
                        }
                    }
                    // The rebuild moved every entry, so the earlier slot is stale and is looked up
                    // again.
                    addedIndex = findFirstAvailableSlot(hash1)
                }
                e++
                val growth = f
                val groups2 = a
                val group4 = addedIndex shr 3
                val previous = groups2[group4]
                val shift4 = (addedIndex and 7) shl 3
                // Example: f of 3 with an empty target becomes 2; a deleted target leaves f at 3.
                f = growth - (if (((previous shr shift4) and 255L) == 128L) 1 else 0)
                val capacity3 = d
                val updated = (previous and (255L shl shift4).inv()) or (h2Long shl shift4)
                groups2[group4] = updated
                groups2[(((addedIndex - 7) and capacity3) + (capacity3 and 7)) shr 3] = updated
                // Inverted so the caller can tell the key is new: slot 5 returns -6.
                return addedIndex.inv()
            }
            // No empty byte in this group, so the key may still lie further along the probe
            // sequence.
            probeOffset += 8
            slot = (slot + probeOffset) and capacity
        }
    }

    public fun initializeStorage(capacity: Int) {
        // A non-zero capacity becomes at least 7; zero keeps the shared EmptyGroup and empty
        // arrays.
        val max = if (capacity > 0) maxOf(7, a5a.normalizeCapacity(capacity)) else 0
        d = max
        val array: LongArray
        if (max == 0) {
            array = a5a.EmptyGroup
        } else {
            // One byte per slot, plus the sentinel and a mirror of the first group, rounded to
            // whole longs: d = 7 gives 2 longs and d = 15 gives 3.
            array = LongArray(((max + 15) and 7.inv()) shr 3)
            array.fill(-9187201950435737472L)
            // mark the sentinel byte that follows the last slot
            val group = max shr 3
            val mask = 255L shl ((max and 7) shl 3)
            array[group] = (array[group] and mask.inv()) or mask
        }
        a = array
        f = a5a.loadedCapacity(d) - e
        b = if (max == 0) h72.EMPTY_OBJECTS else arrayOfNulls<Any?>(max)
        c = if (max == 0) h72.EMPTY_OBJECTS else arrayOfNulls<Any?>(max)
    }

    public fun putAll(other: z4a) {
        val keys = other.b
        val values = other.c
        val groups = other.a
        // The final long holds only mirrored bytes, so the scan stops before it.
        val lastGroup = groups.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = groups[group]
                // skip groups without any full slot
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    // (group - lastGroup).inv() ushr 31 is 1 only for the last group, which stops
                    // after 7 bytes; with d = 15 that leaves out byte 15, the sentinel.
                    val limit = 8 - ((group - lastGroup).inv() ushr 31)
                    for (index in 0..<limit) {
                        if ((255L and word) < 128L) {
                            val slot = (group shl 3) + index
                            // Goes through set, so keys already present here take other's value.
                            set(keys[slot], values[slot])
                        }
                        // Shifts the next slot's control byte into the low 8 bits.
                        word = word shr 8
                    }
                    // A shortened group is always the last one, so the scan ends here.
                    if (limit != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    public fun remove(key: Any?): Any? {
        var probeOffset = 0
        val hash = if (key != null) key.hashCode() * -862048943 else 0
        val hash2 = hash xor (hash shl 16)
        val h2 = hash2 and 127
        val capacity = d
        // slot is masked at the top of each pass, so the unmasked sum formed at the bottom is
        // brought back into range.
        var slot = hash2 ushr 7
        while (true) {
            val probeIndex = slot and capacity
            val groups = a
            val bitIndex = (probeIndex and 7) shl 3
            val word = ((groups[(probeIndex shr 3) + 1] shl (64 - bitIndex)) and (-bitIndex.toLong() shr 63)) or (groups[probeIndex shr 3] ushr bitIndex)
            val matchWord = (h2 * 72340172838076673L) xor word
            var matches = matchWord.inv() and (matchWord - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                val index = ((matches.countTrailingZeroBits() shr 3) + probeIndex) and capacity
                if (b[index] == key) {
                    // removeValueAt marks the slot deleted and returns the old value.
                    return removeValueAt(index)
                }
                matches = matches and (matches - 1L)
            }
            // an empty slot ends the probe sequence
            if ((word and (word.inv() shl 6) and -9187201950435737472L) != 0L) {
                // null is returned both for an absent key and for a key mapped to null.
                return null
            }
            probeOffset += 8
            slot = probeIndex + probeOffset
        }
    }

    public fun removeValueAt(index: Int): Any? {
        // The size drops but f does not, because the slot becomes a deleted marker rather than an
        // empty one; only a rebuild or clear returns it to the budget.
        e--
        val groups = a
        val capacity = d
        val group = index shr 3
        val shift = (index and 7) shl 3
        // mark the slot as deleted
        val updated = (groups[group] and (255L shl shift).inv()) or (254L shl shift)
        groups[group] = updated
        // Keeps the mirrored copy in step when index lies in the first group.
        groups[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
        b[index] = null
        val values = c
        val value = values[index]
        values[index] = null
        return value
    }

    public fun set(key: Any?, value: Any?) {
        var slot = findInsertIndex(key)
        if (slot < 0) {
            // xor -1 undoes the inversion, turning -6 back into 5.
            slot = slot xor -1
        }
        // For an existing key this stores the passed key object over the equal one already in the
        // table.
        b[slot] = key
        c[slot] = value
    }
}
