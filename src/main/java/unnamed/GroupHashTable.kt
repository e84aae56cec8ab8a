/*
 * Maps Int keys to Int values in an open-addressed table that keeps one control byte per slot in
 * the groups LongArray and checks eight bytes per probe. put hashes the key into a probe start
 * (h1) and a seven-bit tag (h2), then walks groups until it finds the key or an empty 0x80 byte.
 * When growthLeft is used up, put either rewrites the control bytes in place or allocates a larger
 * table and reinserts every full slot. mask, groups, _keys, _values and growthLeft are shared, so
 * allocate must run before put or findEmptySlot.
 */
package unnamed

class GroupHashTable(capacity: Int = 6) : IntIntMap() {
    /**
     * Number of 0x80 slots that can still be filled before put must reclaim or grow; allocate and
     * clear set it to loadedCapacity(mask) minus _size.
     */
    var growthLeft = 0

    init {
        if (capacity < 0) throwIllegalArgumentException("Capacity must be a positive value.")

        allocate(EmptyGroups.unloadedCapacity(capacity))
    }

    fun clear() {
        _size = 0
        if (groups !== EmptyGroups.EmptyGroup) {
            // only clear if allocated
            groups.fill(0x8080808080808080uL.toLong())
            // fill also overwrote the byte at index mask, so every bit of that byte is set again
            // to keep marking the end of the table.
            val word = groups[mask shr 3]
            groups[mask shr 3] = word and
                (255L shl ((mask and 7) shl 3)).inv() or
                (255L shl ((mask and 7) shl 3))
        }
        growthLeft = EmptyGroups.loadedCapacity(mask) - _size
    }

    /**
     * Searches for an empty slot in this map to insert a new entry.
     */
    fun findEmptySlot(hash: Int): Int {
        var offset = hash
        var step = 0
        val mask = mask

        while (true) {
            offset = offset and mask
            val intIndex = offset shr 3
            val bitIndex = ((offset and 7) shl 3)
            val w0 = groups[intIndex]
            val w1 = groups[intIndex + 1]
            // Reads the eight control bytes that start at byte offset: for offset 10, intIndex is
            // 1 and bitIndex is 16, so low is w0 ushr 16 joined with w1 shl 48. The sign mask is
            // zero when bitIndex is 0, because shl by 0 would OR in all of w1.
            val low = ((w1 shl (-bitIndex)) and ((-bitIndex.toLong()) shr 63)) or (w0 ushr bitIndex)
            // Flags bytes whose top bit is set and lowest bit is clear, so 0x80 and 0xFE bytes
            // count, while full bytes (top bit clear) and the all-ones end byte do not.
            val high = (low and (low.inv() shl 7))
            val firstEmpty = high and 0x8080808080808080uL.toLong()

            if (firstEmpty != 0L) {
                // A flag at bit 23 gives byte 2, so offset 10 returns slot 12 before masking.
                return (offset + (firstEmpty.countTrailingZeroBits() shr 3)) and mask
            }
            // This is the same sequence as quadratic probing, but with a group size
            // of 8 bytes (8 slots at a time)
            step += 8
            // The probe visits hash, hash+8, hash+24, hash+48 and so on, and only returns once it
            // finds a slot.
            offset = (offset + step)
        }
    }

    fun allocate(capacity: Int) {
        val normalizedCapacity = if (capacity > 0) {
            maxOf(7, (EmptyGroups.normalizeCapacity(capacity)))
        } else 0
        mask = normalizedCapacity
        // Rounds up to whole longs: for normalizedCapacity 7, (7 + 15) and -8 is 16, which gives 2
        // longs; for 15 it gives 3. The bytes past the end byte hold a copy of group 0.
        groups = if (normalizedCapacity == 0) EmptyGroups.EmptyGroup else
            LongArray((normalizedCapacity + 15) and 7.inv() shr 3).also { a ->
                a.fill(0x8080808080808080uL.toLong())
            }
        // Mark the sentinel control byte that ends the table
        val word = groups[normalizedCapacity shr 3]
        groups[normalizedCapacity shr 3] = word and
            (255L shl ((normalizedCapacity and 7) shl 3)).inv() or
            (255L shl ((normalizedCapacity and 7) shl 3))

        // Number of slots that can still be filled before the table has to grow
        growthLeft = EmptyGroups.loadedCapacity(mask) - _size

        _keys = IntArray(normalizedCapacity)
        _values = IntArray(normalizedCapacity)
    }

    fun put(key: Int, value: Int) {
        // For a mixed hash of 389 (0x185), h1 is 3 and h2 is 5.
        var hash = key.hashCode() * -862048943
        hash = hash xor (hash shl 16)
        val h1 = hash ushr 7 // Table indices
        val h2 = hash and 0x7F // Control bytes
        val mask = mask
        var offset = h1 and mask
        var step = 0

        while (true) {
            val intIndex = offset shr 3
            val bitIndex = ((offset and 7) shl 3)
            val w0 = groups[intIndex]
            val w1 = groups[intIndex + 1]
            val low = (((-bitIndex.toLong()) shr 63) and (w1 shl (-bitIndex))) or (w0 ushr bitIndex)
            // Broadcast h2 to every byte and flag the bytes that match it
            val control = low xor (h2.toLong() * 0x0101010101010101L)
            // After the xor, bytes equal to h2 are zero, and this test sets their top bit; it can
            // also flag bytes that do not match, so each match is confirmed against _keys.
            var matches = ((control - 0x0101010101010101L) and control.inv()) and
                0x8080808080808080uL.toLong()

            while (matches != 0L) {
                val index = ((matches.countTrailingZeroBits() shr 3) + offset) and mask
                if (_keys[index] == key) {
                    // update existing
                    _values[index] = value
                    return
                }
                matches = matches and (matches - 1)
            }

            // An empty byte in this group means the key is absent
            if ((low and (low.inv() shl 6) and 0x8080808080808080uL.toLong()) != 0L) {
                // Reached only if the group holds a 0x80 byte: the test flags bytes with the top
                // bit set and bit 1 clear, so 0xFE and the end byte let the search continue.
                var slot = findEmptySlot(h1)

                // Room is needed only when the budget is spent and the chosen slot is not 0xFE,
                // because reusing a 0xFE slot does not lower growthLeft.
                if (growthLeft == 0 &&
                    ((groups[slot shr 3] shr ((slot and 7) shl 3)) and 0xFFL) != 0xFEL
                ) {
                    // Reclaims in place when _size is at most 25/32 of mask: with mask 31, size 24
                    // gives 768 <= 775, while size 25 gives 800 and the table grows.
                    if (this.mask > 8 && _size.toULong() * 32uL <= this.mask.toULong() * 25uL) {
                        // Reclaim deleted slots in place instead of growing
                        val groups = groups
                        val capacity = this.mask
                        val keys = _keys
                        val values = _values

                        for (i in 0 until ((capacity + 7) shr 3)) {
                            val maskedGroup = groups[i] and 0x8080808080808080uL.toLong()
                            // For each byte, a full byte becomes 0xFE and any byte with the top
                            // bit set becomes 0x80: a masked 0x80 inverts to 0x7F and adding 1
                            // gives 0x80, while a masked 0 inverts to 0xFF and the AND gives 0xFE.
                            groups[i] = 0xFEFEFEFEFEFEFEFEuL.toLong() and (maskedGroup.inv() + (maskedGroup ushr 7))
                        }
                        val lastIndex = groups.lastIndex
                        // Sets the top byte of the word before the last back to all ones, since
                        // the conversion changed it, and copies group 0 into the last word.
                        groups[lastIndex - 1] =
                            groups[lastIndex - 1] and 0x00FFFFFFFFFFFFFFL or 0xFF00000000000000uL.toLong()
                        groups[lastIndex] = groups[0]

                        var index = 0
                        while (index != capacity) {
                            val groupIndex = index shr 3
                            val shift = (index and 7) shl 3
                            val slotControl = (groups[groupIndex] shr shift) and 0xFFL
                            // Only bytes still at 0xFE, which are entries not yet placed again,
                            // are handled.
                            if (slotControl == 0x80L || slotControl != 0xFEL) {
                                index++
                                continue
                            }
                            var rehash = keys[index].hashCode() * -862048943
                            rehash = rehash xor (rehash shl 16)
                            val start = rehash ushr 7
                            val target = findEmptySlot(start)
                            val probeOffset = start and capacity
                            // Dividing each distance from the key's probe start by 8 gives its
                            // probe group, so an entry whose target falls in its current group
                            // stays where it is.
                            if (((target - probeOffset) and capacity) / 8 == ((index - probeOffset) and capacity) / 8) {
                                // Already in the right group, only restore its control byte
                                groups[groupIndex] = (255L shl shift).inv() and groups[groupIndex] or
                                    ((rehash and 0x7F).toLong() shl shift)
                                groups[groups.lastIndex] =
                                    groups[0] and 0x00FFFFFFFFFFFFFFL or 0x8000000000000000uL.toLong()
                            } else {
                                val targetGroup = target shr 3
                                val targetWord = groups[targetGroup]
                                val targetShift = (target and 7) shl 3
                                // If the target is 0x80, the entry moves there and its old slot
                                // becomes empty; otherwise the target holds another 0xFE entry,
                                // which is swapped into this index.
                                if (((targetWord shr targetShift) and 0xFFL) == 0x80L) {
                                    groups[targetGroup] = (255L shl targetShift).inv() and targetWord or
                                        ((rehash and 0x7F).toLong() shl targetShift)
                                    groups[groupIndex] = groups[groupIndex] and (255L shl shift).inv() or
                                        (0x80L shl shift)
                                    keys[target] = keys[index]
                                    keys[index] = 0
                                    values[target] = values[index]
                                    values[index] = 0
                                } else {
                                    groups[targetGroup] = (255L shl targetShift).inv() and targetWord or
                                        ((rehash and 0x7F).toLong() shl targetShift)
                                    val swappedKey = keys[target]
                                    keys[target] = keys[index]
                                    keys[index] = swappedKey
                                    val swappedValue = values[target]
                                    values[target] = values[index]
                                    values[index] = swappedValue
                                    // Process the swapped-in entry at this index again
                                    index--
                                }
                                groups[groups.lastIndex] =
                                    groups[0] and 0x00FFFFFFFFFFFFFFL or 0x8000000000000000uL.toLong()
                            }
                            index++
                        }

                        growthLeft = EmptyGroups.loadedCapacity(this.mask) - _size
                    } else {
                        // otherwise allocate a bigger table
                        val newCapacity = EmptyGroups.nextCapacity(this.mask)
                        val oldGroups = groups
                        val oldKeys = _keys
                        val oldValues = _values
                        val oldCapacity = this.mask
                        // allocate installs the new arrays and mask and sets growthLeft from the
                        // unchanged _size, so findEmptySlot below probes the new table.
                        allocate(newCapacity)
                        val newGroups = groups
                        val newKeys = _keys
                        val newValues = _values
                        val newMask = this.mask

                        for (i in 0 until oldCapacity) {
                            // Only full slots (byte below 0x80) are copied.
                            if (((oldGroups[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 0x80L) {
                                val movedKey = oldKeys[i]
                                var movedHash = movedKey.hashCode() * -862048943
                                movedHash = movedHash xor (movedHash shl 16)
                                val target = findEmptySlot(movedHash ushr 7)
                                val targetShift = (target and 7) shl 3
                                val updated = newGroups[target shr 3] and (255L shl targetShift).inv() or
                                    ((movedHash and 0x7F).toLong() shl targetShift)
                                newGroups[target shr 3] = updated
                                newGroups[(((target - 7) and newMask) + (newMask and 7)) shr 3] = updated
                                newKeys[target] = movedKey
                                newValues[target] = oldValues[i]
                            }
                        }
                    }
                    slot = findEmptySlot(h1)
                }

                _size++
                val word = groups[slot shr 3]
                val shift = (slot and 7) shl 3
                // Only filling a 0x80 slot uses up budget.
                growthLeft -= if (((word shr shift) and 0xFFL) == 0x80L) 1 else 0
                val currentMask = this.mask
                val updated = word and (255L shl shift).inv() or (h2.toLong() shl shift)
                groups[slot shr 3] = updated
                // For slot 7 or higher, this index equals slot shr 3; for mask 15 and slot 2 it is
                // (11 + 7) shr 3 = 2, the last word, which mirrors group 0.
                groups[(((slot - 7) and currentMask) + (currentMask and 7)) shr 3] = updated
                _keys[slot] = key
                _values[slot] = value
                return
            }

            step += 8
            offset = (offset + step) and mask
        }
    }
}
