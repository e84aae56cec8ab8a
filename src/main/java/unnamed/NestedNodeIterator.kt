/*
 * Walks a tree of NestedNode slot arrays depth first and yields the slot values found at every
 * depth. stack holds one SlotCursor per level, and depth names the active one; descend pushes or
 * reuses cursors when the current slot is a NestedNode, and advance climbs out of finished levels.
 * The constructor advances once, so hasNext is correct before the first next.
 */
package unnamed

class NestedNodeIterator(root: NestedNode) : Iterator<Any?> {

    private val stack = mutableListOf(SlotCursor())
    private var depth = 0
    private var hasMore = true

    init {
        stack[0].reset(root.slotCount)
        advance()
    }

    // Moves to the next value slot, walking into nested nodes and back out of finished ones
    private fun advance() {
        if (stack[depth].hasMore()) return
        for (i in depth downTo 0) {
            var nodeIndex = descend(i)
            if (nodeIndex == -1) {
                val cursor = stack[i]
                if (cursor.index < cursor.slots.size) {
                    val current = stack[i]
                    DebugChecks.assert(current.index < current.slots.size)
                    current.index++
                    nodeIndex = descend(i)
                }
            }
            if (nodeIndex != -1) {
                depth = nodeIndex
                return
            }
            // A finished child completes its parent slot, so the parent index steps past it and
            // this level is reset to EMPTY's slots.
            if (i > 0) {
                val parent = stack[i - 1]
                DebugChecks.assert(parent.index < parent.slots.size)
                parent.index++
            }
            val cursor = stack[i]
            cursor.slots = NestedNode.EMPTY.slotCount
            cursor.index = 0
        }
        // Every level from depth down to 0 is exhausted.
        hasMore = false
    }

    // Returns the depth of the next value slot reachable from this level, or -1
    private fun descend(start: Int): Int {
        if (stack[start].hasMore()) return start

        val cursor = stack[start]
        if (cursor.index < cursor.slots.size && cursor.slots[cursor.index] is NestedNode) {
            val childCursor = stack[start]
            DebugChecks.assert(childCursor.index < childCursor.slots.size && childCursor.slots[childCursor.index] is NestedNode)
            val child = childCursor.slots[childCursor.index] as NestedNode
            val nextDepth = start + 1
            // The list grows only when the walk reaches a new depth; lower levels reuse their
            // cursors.
            if (nextDepth == stack.size) {
                stack.add(SlotCursor())
            }
            stack[nextDepth].reset(child.slotCount)
            return descend(nextDepth)
        }
        return -1
    }

    override fun hasNext() = hasMore

    override fun next(): Any? {
        if (hasMore) {
            val cursor = stack[depth]
            DebugChecks.assert(cursor.hasMore())
            // The value is read and the index is incremented before advance moves the cursors on.
            return cursor.slots[cursor.index++].also { advance() }
        }
        throwNoSuchElement()
        return null
    }
}
