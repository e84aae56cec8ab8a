/*
 * Holds the suspended locals of drag_VnAYq1g between suspension points. The states, callbacks and
 * pointer holder live in fields, and label records where execution resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DragContinuation(completion: Continuation<Any?>?): ContinuationImpl(
    completion
) {
    var firstState: bg0? = null;
    var firstCallback: Function1<Any?, Any?>? = null;
    var secondState: l88? = null;
    var secondCallback: Function1<Any?, Any?>? = null;
    var thirdState: bg0? = null;
    
    var pointerState: DelayHolder? = null;
    
    var result: Any? = null;
    
    var label: Int = 0;
    
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so drag_VnAYq1g continues with
        // this object.
        this.label = this.label or Integer.MIN_VALUE;
        return drag_VnAYq1g(null, 0, null, null, null, this);
    }
}
