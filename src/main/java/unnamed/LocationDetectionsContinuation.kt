/*
 * Carries the paused state of LocationHolder.getLocationDetections (its detections list,
 * DetectionState, last result and label) from one suspension to the next.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LocationDetectionsContinuation(private val owner: LocationHolder, continuation: Continuation<LocationDetectionsContinuation>?): ContinuationImpl(continuation
as Continuation<Any?>?) {
     var detections: ArrayList<*>? = null
     var state: DetectionState? = null
     var result: Any? = null
     var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits of label, then re-enters
        // getLocationDetections with false and this continuation.
        label = label or Integer.MIN_VALUE
        return owner.getLocationDetections(false, this)
    }

}
