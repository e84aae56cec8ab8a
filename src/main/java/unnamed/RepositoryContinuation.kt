/*
 * Resumes DeauthorizationRepository.deauthorize. Each resume stores the result, sets the sign bit
 * of label and calls deauthorize again with this object. The suppression allows extending the
 * internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for DeauthorizationRepository.deauthorize
internal class RepositoryContinuation(
    private val repository: DeauthorizationRepository,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var label: Int = 0
    var result: Any? = null
    var query: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.deauthorize(null, this)
    }
}
