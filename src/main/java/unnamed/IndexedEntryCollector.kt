package unnamed

internal suspend fun SlotTable.emitKeys(collector: Collector<Any?>) {
    val keys = map.keys
    val nodes = map.nodes
    var nextNode = map.tail
    // Entries are chained through bits 31..61 of each link; Int.MAX_VALUE ends the chain.
    while (nextNode != Int.MAX_VALUE) {
        // The mask after the shift keeps 31 bits, so the next index is never negative.
        val prevNode = ((nodes[nextNode] shr 31) and 0x7FFFFFFFL).toInt()
        val key = keys[nextNode]
        collector.emit(key)
        nextNode = prevNode
    }
}
