/*
 * Resumes a suspended ReaderViewImpl.goTo call. invokeSuspend stores the resumed value in result
 * and sets the sign bit of label while keeping its lower bits. It then calls goTo again with null
 * arguments and passes itself, so goTo can read its progress from this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
import com.telnetro.readingsystem.base.ReaderViewGotoOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [ReaderViewImpl.goTo]; stores the resumed result and re-enters it. */
class ReaderGoToContinuation(val reader: ReaderViewImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  var result: Any? = null
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.label = this.label or Int.MIN_VALUE
    return reader.goTo(null as ReaderPublicationNavigationItem?, null as ReaderViewGotoOptions?, this)
  }
}
