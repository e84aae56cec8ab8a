/*
 * Maps a flow of libraries to strings by forwarding each library's categoriesSlug to the
 * downstream collector.
 */
package unnamed

import com.torberio.scoop.domain.entity.ItemLibrary
import kotlinx.coroutines.flow.FlowCollector

internal class CategorySlugMapper(private val downstream: FlowCollector<String>) :
    FlowCollector<ItemLibrary> {
    override suspend fun emit(value: ItemLibrary) {
        downstream.emit(value.categoriesSlug)
    }
}
