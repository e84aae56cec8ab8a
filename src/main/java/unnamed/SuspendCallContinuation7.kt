/*
 * Resumes RemoteRepository.syncPages. invokeSuspend keeps the resumed value in result and sets the
 * sign bit of stateFlags. It then re-enters syncPages with a null first argument and this
 * continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class `SuspendCallContinuation-7`(
    @JvmField val owner: RemoteRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var result: kotlin.Any? = null
    @JvmField
    var stateFlags: Int = 0
    @JvmField
    var firstArg: kotlin.Any? = null

    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        this.result = result.value
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        return owner.syncPages(null, this)
    }
}
