/*
 * Holds the suspended state of a MediaSessionStarter.start call. Resuming stores the result, marks
 * tempInt and re-enters start with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class MkResumeContinuation(
    val chain: MediaSessionStarter,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var owner: Any? = null
    var temp: Any? = null
    var invokeSuspend: Any? = null
    var tempInt: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        invokeSuspend = result
        tempInt = tempInt or Int.MIN_VALUE
        return chain.start(this)
    }
}
