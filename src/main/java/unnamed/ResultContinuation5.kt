/*
 * Keeps the saved offset and resume label for OffsetOwner.process across a suspension.
 * invokeSuspend records the result, marks label as resumed and calls process again.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation5(val owner: OffsetOwner, completion: ContinuationImpl?): ContinuationImpl(
    completion
) {
    var savedOffset: Long = 0
    var result: Any? = null;
    var label: Int = 0;
    
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result;
        this.label = this.label or Integer.MIN_VALUE;
        return this.owner.process(0, 0, this);
    }
}
