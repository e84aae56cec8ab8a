/*
 * Re-emits each library item downstream as just its line height, so the wrapped collector sees
 * doubles.
 */
package unnamed

import com.torberio.scoop.domain.entity.ItemLibrary
import kotlinx.coroutines.flow.FlowCollector

class LineHeightCollector(val collector: FlowCollector<in Double>) : FlowCollector<ItemLibrary> {
    public override suspend fun emit(value: ItemLibrary) {
        collector.emit(value.lineHeight)
    }
}
