package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Re-enters latestItemsSection with a null first argument; the saved label and result carry where
 * to resume.
 */
class ItemTypeContinuation(
    val owner: DiscoverRepository,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var itemType: ItemType? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the flag that tells the owner's state machine to resume with this continuation
        label = label or Int.MIN_VALUE
        return owner.latestItemsSection(null, this)
    }
}
