package unnamed

/** Emits the keys of [source] in their linked order, storing each visited index in [cursor]. */
class BitSetEmitLambda(val source: SetSource, val cursor: SequenceIterator) {
    operator suspend fun invoke(collector: Collector) {
        val mao = source.map // capture map once
        val nodes = mao.nodes // capture the link data once
        var index = mao.tail // start index of the linked order
        while (index != Int.MAX_VALUE) {
            // Bits 31-61 hold the next index, e.g. a node of 5 shl 31 gives next 5; Int.MAX_VALUE
            // ends the list.
            val next = (nodes[index] shr 31 and 0x7fffffffL).toInt()
            // record the current index
            cursor.index = index
            collector.emit(source.map.keys[index])
            // proceed to the next one
            index = next
        }
    }
}
