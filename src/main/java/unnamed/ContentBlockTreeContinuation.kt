/*
 * Holds a suspended fetchContentBlockTree call on a ReaderDocumentImpl. On resumption it stores
 * the result, flags label and calls that method again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation used to resume [ReaderDocumentImpl.fetchContentBlockTree]. */
internal class ContentBlockTreeContinuation(
    private val blockTreeSource: ReaderDocumentImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedState: Any? = null
    var savedArg: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(given: Result<Any?>): Any? {
        result = given
        // The or keeps label's lower bits and sets its sign bit.
        label = label or Int.MIN_VALUE
        return blockTreeSource.fetchContentBlockTree(this)
    }
}
