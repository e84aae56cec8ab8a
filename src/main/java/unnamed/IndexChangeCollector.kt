package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Compares each received version array with the one stored in [source] and emits the [keys]
 * whose entry at the matching [versions] index changed. While nothing is stored yet, all
 * [keys] are emitted if [emitAll] is set. The received array is stored afterwards.
 */
class IndexChangeCollector(
    val source: ValueHolder3<Any?>,
    val emitAll: Boolean,
    val downstream: FlowCollector<Set<String>>,
    val keys: Array<String>,
    val versions: IntArray
) : FlowCollector<IntArray> {
    override suspend fun emit(value: IntArray) {
        emitChanged(value)
    }

    suspend fun emitChanged(idx: IntArray) {
        val prev = source.value
        if (prev == null) {
            if (emitAll) {
                downstream.emit(keys.toSet())
            }
        } else {
            val send = mutableListOf<String>()
            for (i in keys.indices) {
                // Re-read on every pass; prev was already checked non-null, and nothing in the
                // loop clears the stored value.
                val seen = checkNotNull(source.value) as IntArray
                val ix = versions[i]
                // Each versions entry must be a valid index into both the stored and the received
                // arrays.
                if (seen[ix] != idx[ix]) {
                    send += keys[i]
                }
            }
            if (send.isNotEmpty()) {
                downstream.emit(send.toSet())
            }
        }
        // Stored even when nothing was emitted, so the next array is compared with this one.
        source.value = idx
    }
}
