/*
 * Adapts a Double collector to accept ItemLibrary values, forwarding only each value's fontScale.
 */
package unnamed

import com.torberio.scoop.domain.entity.ItemLibrary

import kotlinx.coroutines.flow.FlowCollector

class FontScaleEmitter(
    private val collector: FlowCollector<Double>
) : FlowCollector<ItemLibrary> {

    override suspend fun emit(value: ItemLibrary) {
        collector.emit(value.fontScale)
    }
}
