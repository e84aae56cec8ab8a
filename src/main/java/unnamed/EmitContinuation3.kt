/*
 * Carries fi6.emit's suspended state between resumptions: saved receiver, value, collector and
 * state, the resume result, and a label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes fi6.emit after it has suspended.
class EmitContinuation3(@JvmField val owner: fi6, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
   @JvmField var savedReceiver: Any? = null
   @JvmField var result: Any? = null
   @JvmField var label: Int = 0
   @JvmField var savedValue: Any? = null
   @JvmField var savedCollector: Any? = null
   @JvmField var savedState: Any? = null

   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // Sets the sign bit on the label, then re-enters emit with this continuation; the null value
      // stands in because the saved fields hold what emit needs.
      label = label or Int.MIN_VALUE
      return owner.emit(null, this)
   }
}
