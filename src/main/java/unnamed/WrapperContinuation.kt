/*
 * Carries ApiCallHelper.safeApiCallMetaResponse's state between resumptions: a spilled flag and
 * value, the resume result, and a label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ApiCallHelper.safeApiCallMetaResponse after it has suspended.
class WrapperContinuation(@JvmField val helper: ApiCallHelper, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
   @JvmField var spilledFlag: Boolean = false
   @JvmField var spilledValue: Any? = null
   @JvmField var result: Any? = null
   @JvmField var label: Int = 0

   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // Marks the label with its sign bit, then re-enters the method; false and null stand in for
      // arguments already held by this continuation.
      label = label or Int.MIN_VALUE
      return helper.safeApiCallMetaResponse(false, null, this)
   }
}
