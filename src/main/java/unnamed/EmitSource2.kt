/*
 * Wraps a string collector as an ItemLibrary collector, forwarding only each item's image
 * downstream.
 */
package unnamed

import com.torberio.scoop.domain.entity.ItemLibrary

import kotlinx.coroutines.flow.FlowCollector

class EmitSource2(
                           private val collector: FlowCollector<String>) : FlowCollector<ItemLibrary> {
    override suspend fun emit(value: ItemLibrary) {
        collector.emit(value.image)
    }
}
