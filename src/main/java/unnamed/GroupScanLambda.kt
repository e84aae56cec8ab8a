/*
 * Walks a packed control-word array group by group and emits one item for each slot whose control
 * byte marks it occupied. emitOccupiedSlots does the scan and the helpers below differ only in
 * which arrays they read at the slot index. Each control word holds eight one-byte slot tags with
 * the lowest byte first, and slot numbers run group times eight plus the byte position.
 */
package unnamed

// Bit pattern whose high bit is set in every control byte of a group
private const val MSB = -0x7f7f7f7f7f7f7f80L

private suspend fun <T> Collector<T>.emitOccupiedSlots(rawControl: LongArray, slotItem: (Int) -> T) {
    val maxGroup = rawControl.size - 2
    // Fewer than two words leaves no group to scan, so nothing is emitted.
    if (maxGroup < 0) return
    var group = 0
    while (true) {
        var controlChunk = rawControl[group]
        // True only when every byte has its high bit set and its lowest bit clear, so the whole
        // group is skipped without per-slot checks.
        val full = (controlChunk.inv() shl 7) and controlChunk and MSB == MSB
        if (!full) {
            // the last group is scanned for 7 slots, every other group for 8
            val count = 8 - ((group - maxGroup).inv() ushr 31)
            repeat(count) { index ->
                if (controlChunk and 0xFFL < 0x80L) {
                    emit(slotItem((group shl 3) + index))
                }
                controlChunk = controlChunk shr 8
            }
            // Only the last group has count 7, so the scan ends after it.
            if (count != 8) {
                return
            }
        }
        // Also ends the scan when the last group was skipped as a whole.
        if (group == maxGroup) {
            return
        }
        group++
    }
}

private suspend fun Collector<KeyValuePair<Any?, Any?>>.emitTableEntries(table: TableHolder) {
    val map = table.map
    emitOccupiedSlots(map.metadata) { slot ->
        KeyValuePair(map.keys[slot], map.values[slot])
    }
}

private suspend fun Collector<Any?>.emitWrapperValues(wrapper: TableWrapper) {
    val map = wrapper.map
    emitOccupiedSlots(map.metadata) { slot ->
        map.keys[slot]
    }
}

private suspend fun Collector<Any?>.emitKeySetKeys(holder: KeySetHolder) {
    val set = holder.set
    emitOccupiedSlots(set.metadata) { slot ->
        set.elements[slot]
    }
}

private suspend fun Collector<Any?>.emitValuesHolderValues(holder: ValuesHolder) {
    val set = holder.set
    emitOccupiedSlots(set.metadata) { slot ->
        set.elements[slot]
    }
}

private suspend fun Collector<Any?>.emitEntriesHolderValues(holder: EntriesHolder) {
    val map = holder.map
    emitOccupiedSlots(map.metadata) { slot ->
        map.values[slot]
    }
}
