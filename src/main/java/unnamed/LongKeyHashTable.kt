/*
 * Stores a set of distinct Long keys in slots, with one control byte per slot packed eight to a
 * Long in control, and tests eight control bytes at once with bit arithmetic. insertKey hashes a
 * key, uses its upper bits to pick where probing starts and its low seven bits as the byte it
 * stores, and walks groups with widening steps until it finds the key or an empty byte. When
 * growthLeft runs out, insertKey first tries rehashInPlace, which reuses the existing arrays, and
 * otherwise resize, which moves every key into larger arrays built by initializeCapacity.
 * findInsertSlot is shared by all three and searches whatever control and capacity currently hold.
 */
package unnamed

import kotlin.math.max

/**
 * Custom hash table implementation using open-addressing with Quadratic Probing.
 * Specialized for Long keys to minimize boxing/unboxing overhead.
 */
class LongKeyHashTable(capacity: Int = 6) : HashTableBase() {
    // Number of insertions left before the table has to be cleaned up or grown
    var growthLeft = 0

    init {
        // Only negative values are rejected; zero is passed on to EmptyGroups.unloadedCapacity.
        if (capacity < 0) throwIllegalArgumentException("Capacity must be a positive value.")
        initializeCapacity(EmptyGroups.unloadedCapacity(capacity))
    }

    fun initializeCapacity(newCapacity: Int) {
        // A non-positive request gives capacity 0; anything else is normalized by EmptyGroups and
        // raised to at least 7, and capacity is then used as a bit mask on slot indices.
        this.capacity = if (newCapacity <= 0) 0 else max(7, EmptyGroups.normalizeCapacity(newCapacity))
        
        control = if (this.capacity == 0) EmptyGroups.EmptyGroup
                  else LongArray(((this.capacity + 15) and 7.inv()) shr 3).apply { fill(0x8080808080808080UL.toLong()) }

        // Sets the byte at index capacity to 0xFF; findInsertSlot and the empty test in insertKey
        // both reject 0xFF, so probing never claims this position.
        control!![this.capacity shr 3] = control!![this.capacity shr 3] and (0xFFL shl ((this.capacity and 7) shl 3)).inv() or 
                                          (0xFFL shl ((this.capacity and 7) shl 3))

        growthLeft = EmptyGroups.loadedCapacity(this.capacity) - size
        slots = LongArray(this.capacity)
    }

    fun findInsertSlot(hash: Int): Int {
        // The hash passed in is already the shifted hashSource, so masking by capacity gives the
        // probe start.
        var capacityIndex = hash and capacity
        var backOff = 0
        while (true) {
            val localControl = control!!
            val l = (capacityIndex shr 3)
            // left is the bit offset of the group's first byte in word l; when it is 0 the mask
            // term below is 0, so word l + 1 is left out, since a Long shift by 64 would not clear
            // it.
            val left = (capacityIndex and 7) shl 3
            // Read the 8 metadata bytes of the group starting at capacityIndex
            val data = ((localControl[l] ushr left) or ((localControl[l + 1] shl (64 - left)) and (-left).toLong().shr(63)))
            // Empty or deleted slots of the group
            val zeroBits = data and (data.inv() shl 7) and 0x8080808080808080UL.toLong()
            if (zeroBits != 0L) {
                // Trailing zero bits divided by 8 give the offset of the first free byte in the
                // group; masking wraps it into range.
                return (capacityIndex + ((zeroBits.countTrailingZeroBits() shr 3))) and this.capacity
            }
            // Each miss advances 8 further than the last, so groups start at probeStart + 8, + 24,
            // + 48 and so on, wrapped by the mask.
            backOff += 8
            capacityIndex = (capacityIndex + backOff) and this.capacity
        }
    }

    fun insertKey(key: Long) {
        val hashcode = key.hashCode()
        // The upper 25 bits (hashSource) choose the probe start and the low 7 bits (smallHash)
        // become the control byte, so a stored byte never has its high bit set.
        val mixed = hashcode * 0xcc9e2d51.toInt()
        val hash = mixed xor (mixed shl 16)
        val hashSource = hash ushr 7
        val smallHash = hash and 0x7F
        var capacityIndex = hashSource and capacity
        var backOff = 0
        
        while (true) {
            val localControl = control!!
            val l = (capacityIndex shr 3)
            val left = (capacityIndex and 7) shl 3
            val data = ((localControl[l] ushr left) or ((localControl[l + 1] shl (64 - left)) and (-left).toLong().shr(63)))
            // XOR with smallHash repeated in every byte zeroes exactly the equal bytes; the next
            // line flags zero bytes but can flag extra ones, so each candidate is confirmed
            // against slots.
            val matchMask = data xor (smallHash.toLong() * 0x0101010101010101L)
            var matches = matchMask.inv() and (matchMask - 0x0101010101010101L) and 0x8080808080808080UL.toLong()
            
            while (matches != 0L) {
                val idx = (capacityIndex + ((matches.countTrailingZeroBits() shr 3))) and capacity
                // A key already present ends the call unchanged, so duplicates are never stored.
                if (slots!![idx] == key) return
                // Clears the lowest flagged byte so the next candidate is examined.
                matches = matches and (matches - 1)
            }

            // A byte with the high bit set and bit 1 clear (0x80) means the key cannot appear
            // further along, so it is inserted now; 0xFE and 0xFF do not end the search.
            if (data.inv() shl 6 and data and 0x8080808080808080UL.toLong() != 0L) {
                // Find actual insert slot
                capacityIndex = findInsertSlot(hashSource)
                
                // Clean up deleted slots or grow when no room is left
                if (growthLeft == 0 && (control!![capacityIndex shr 3] shr ((capacityIndex and 7) shl 3)) and 0xFFL != 0xFEL) {
                    // Rehashing in place is chosen when capacity exceeds 8 and size is at most
                    // 25/32 of capacity; for capacity 15, size*32 <= 375 allows up to 11 keys.
                    // ULong products avoid Int overflow.
                    if (capacity > 8 && size.toULong() * 32UL <= capacity.toULong() * 25UL) {
                        rehashInPlace()
                        // Both branches move keys, so the slot is looked up again in the new
                        // layout.
                        capacityIndex = findInsertSlot(hashSource)
                    } else {
                        resize(EmptyGroups.nextCapacity(capacity))
                        capacityIndex = findInsertSlot(hashSource)
                    }
                }

                // Only a 0x80 slot consumes growthLeft; reusing a 0xFE slot does not, which is why
                // the check above allows a 0xFE slot even when growthLeft is 0.
                size++
                val previous = control!![capacityIndex shr 3]
                // Check if previously empty
                growthLeft -= if ((previous shr ((capacityIndex and 7) shl 3)) and 0xFFL == 0x80L) 1 else 0
                
                // Replaces only this slot's byte with smallHash, keeping the other seven bytes of
                // the word.
                control!![capacityIndex shr 3] = (previous and (0xFFL shl ((capacityIndex and 7) shl 3)).inv()) or
                                                  (smallHash.toLong() shl ((capacityIndex and 7) shl 3))
                // Stores the updated word again at a second word derived from the index; with
                // capacity 15 and index 2 that is word 2, just past the sentinel, so a group read
                // from index 12 sees copies of bytes 0 to 3 after byte 15.
                control!![((((capacityIndex - 7) and capacity) + (capacity and 7)) shr 3)] = 
                                                  control!![capacityIndex shr 3]
                
                slots!![capacityIndex] = key
                return
            }
            backOff += 8
            capacityIndex = (capacityIndex + backOff) and capacity
        }
    }

    // Turns deleted slots back into empty ones and moves every stored key to a slot of its own probe sequence
    private fun rehashInPlace() {
        val localControl = control!!
        val localCapacity = capacity
        val localSlots = slots!!
        val groupCount = (localCapacity + 7) shr 3
        for (group in 0 until groupCount) {
            // Per byte, a set high bit (0x80, 0xFE, 0xFF) becomes 0x80 and a clear high bit
            // becomes 0xFE; 0x7F + 0x01 and 0xFF + 0 never carry, so 0xFE now marks a key still
            // waiting to be placed.
            val high = localControl[group] and 0x8080808080808080UL.toLong()
            localControl[group] = 0xfefefefefefefefeUL.toLong() and (high.inv() + (high ushr 7))
        }
        val lastIndex = localControl.lastIndex
        // Restores 0xFF in the top byte of the word before last, which for capacity 7 or 15 is the
        // sentinel at index capacity, then copies word 0 into the trailing word.
        localControl[lastIndex - 1] = (localControl[lastIndex - 1] and 0x00ffffffffffffffL) or 0xff00000000000000UL.toLong()
        localControl[lastIndex] = localControl[0]
        var index = 0
        while (index != localCapacity) {
            val word = index shr 3
            val shift = (index and 7) shl 3
            val slotByte = (localControl[word] shr shift) and 0xFFL
            // Only 0xFE bytes are keys still to place; every other byte is skipped.
            if (slotByte == 0x80L || slotByte != 0xFEL) {
                index++
                continue
            }
            val mixed = localSlots[index].hashCode() * 0xcc9e2d51.toInt()
            val hash = mixed xor (mixed shl 16)
            val hashSource = hash ushr 7
            val target = findInsertSlot(hashSource)
            val probeStart = hashSource and localCapacity
            // If the chosen slot lies in the same group of 8 as the current one, counted from
            // probeStart, the key stays and only its byte is set back to its hash bits.
            if (((target - probeStart) and localCapacity) / 8 == ((index - probeStart) and localCapacity) / 8) {
                localControl[word] = ((hash and 0x7F).toLong() shl shift) or (localControl[word] and (0xFFL shl shift).inv())
                // The trailing word is refreshed from word 0, with its top byte forced to 0x80,
                // after each change.
                localControl[localControl.lastIndex] = (localControl[0] and 0x00ffffffffffffffL) or 0x8000000000000000UL.toLong()
                index++
                continue
            }
            val targetWord = target shr 3
            val targetValue = localControl[targetWord]
            val targetShift = (target and 7) shl 3
            // An empty target takes the key, and the old slot becomes empty.
            if ((targetValue shr targetShift) and 0xFFL == 0x80L) {
                localControl[targetWord] = (targetValue and (0xFFL shl targetShift).inv()) or ((hash and 0x7F).toLong() shl targetShift)
                localControl[word] = (localControl[word] and (0xFFL shl shift).inv()) or (0x80L shl shift)
                localSlots[target] = localSlots[index]
                localSlots[index] = 0L
            } else {
                // The target still holds an unplaced key, so the two keys swap and index-- makes
                // the loop re-examine the key now in this slot.
                localControl[targetWord] = ((hash and 0x7F).toLong() shl targetShift) or (targetValue and (0xFFL shl targetShift).inv())
                val swapped = localSlots[target]
                localSlots[target] = localSlots[index]
                localSlots[index] = swapped
                index--
            }
            localControl[localControl.lastIndex] = (localControl[0] and 0x00ffffffffffffffL) or 0x8000000000000000UL.toLong()
            index++
        }
        // Slots freed by the conversion count as room again, so growthLeft is recomputed from
        // size.
        growthLeft = EmptyGroups.loadedCapacity(capacity) - size
    }

    // Moves all stored keys into freshly allocated storage of the given capacity
    private fun resize(newCapacity: Int) {
        val oldControl = control!!
        val oldSlots = slots!!
        val oldCapacity = capacity
        // initializeCapacity replaces control, slots and capacity, so the old arrays are captured
        // first and findInsertSlot below searches the new ones.
        initializeCapacity(newCapacity)
        val newControl = control!!
        val newSlots = slots!!
        val currentCapacity = capacity
        for (index in 0 until oldCapacity) {
            // A byte below 0x80 is an occupied slot; 0x80, 0xFE and 0xFF are skipped.
            if ((oldControl[index shr 3] shr ((index and 7) shl 3)) and 0xFFL < 0x80L) {
                val key = oldSlots[index]
                val mixed = key.hashCode() * 0xcc9e2d51.toInt()
                val hash = mixed xor (mixed shl 16)
                // Keys are already distinct, so no equality check is made and size stays
                // unchanged.
                val target = findInsertSlot(hash ushr 7)
                val word = target shr 3
                val shift = (target and 7) shl 3
                newControl[word] = (newControl[word] and (0xFFL shl shift).inv()) or ((hash and 0x7F).toLong() shl shift)
                // The same second write of the updated word as in insertKey.
                newControl[(((target - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = newControl[word]
                newSlots[target] = key
            }
        }
    }
}
