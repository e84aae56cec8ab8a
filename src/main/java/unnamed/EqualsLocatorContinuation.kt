/*
 * Resumes WebContentLocation.equalsLocator. invokeSuspend stores the resumed value in result and
 * sets the sign bit of stateFlags as a resume marker. It then calls equalsLocator again with a
 * null item and this continuation.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class `EqualsLocatorContinuation`(
    @JvmField val owner: WebContentLocation,
    completion: Continuation<in EqualsLocatorContinuation>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField
    var result: kotlin.Any? = null
    @JvmField
    var stateFlags: Int = 0

    override fun invokeSuspend(result: kotlin.Any?): kotlin.Any? {
        this.result = result
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        return owner.equalsLocator(null as ReaderPublicationNavigationItem?, this)
    }
}
