/*
 * Carries the state of a suspended extractMetadata call on an EbookMetadataProcessor, which is an
 * EbookMetadata held across the suspension, the saved result and a step label; on resume it
 * re-enters extractMetadata with a null string and itself.
 */
package unnamed

import com.torberio.scoop.domain.model.metaitem.EbookMetadata
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExtractMetadataContinuation(
    val mutationCoordinator: EbookMetadataProcessor,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var metadata: EbookMetadata? = null
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return mutationCoordinator.extractMetadata(null as String?, this)
    }
}
