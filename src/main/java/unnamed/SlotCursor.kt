/*
 * Tracks a read position in a slot array; reset points it at a new array and start index.
 */
package unnamed

/**
 * Cursor over an array of slots.
 */
internal class SlotCursor {
    var index: Int = 0

    var slots: Array<out Any?> = SlotMarker.EMPTY.slots

    fun reset(slots: Array<out Any?>, index: Int = 0) {
        this.slots = slots
        this.index = index
    }

    /**
     * Stops at the array end or at the first SlotMarker, which acts as a terminator.
     */
    fun hasMore(): Boolean =
        index < slots.size && slots[index] !is SlotMarker
}
