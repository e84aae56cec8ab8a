/*
 * Forwards each received ItemLibrary downstream as its textAlign string only, suspending while
 * downstream emits.
 */
package unnamed

import com.torberio.scoop.domain.entity.ItemLibrary
import kotlinx.coroutines.flow.FlowCollector

class TextAlignCollector(

    private val downstream: FlowCollector<String>

) : FlowCollector<ItemLibrary> {

    override suspend fun emit(value: ItemLibrary) = downstream.emit( value.textAlign )
}
