/*
 * Forwards each emitted ItemLibrary's fontFamily to the wrapped collector, turning items into font
 * names.
 */
package unnamed

import com.torberio.scoop.domain.entity.ItemLibrary

import kotlinx.coroutines.flow.FlowCollector

class FontFamilyCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<ItemLibrary> {
    override suspend fun emit(value: ItemLibrary) {
        collector.emit(value.fontFamily)
    }

}
