/*
 * Carries the suspended state of ReadingSystemEngineImpl.loadPdf. It saves the engine, the load
 * config and a ValueHolder3 result holder alongside the latest result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.telnetro.readingsystem.base.PdfRandomAccessDataSourceLoadConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadPdfContinuation(
    val engine: ReadingSystemEngineImpl,
    continuation: Continuation<in LoadPdfContinuation>
) : ContinuationImpl(continuation as Continuation<Any?>) {
    var savedEngine: ReadingSystemEngineImpl? = null
    var loadConfig: PdfRandomAccessDataSourceLoadConfig? = null
    var resultHolder: ValueHolder3? = null
    var savedReceiver: ReadingSystemEngineImpl? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Each resume stores the result, sets the sign bit of label and calls loadPdf again with
        // null and this object.
        this.label = this.label or Int.MIN_VALUE
        return this.engine.loadPdf(null, this)
    }
}
