/*
 * A continuation that re-enters dispatchTrackpadScroll when the suspended call resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class TrackpadScrollContinuation(private val trackpad: VelocityTracker2, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    private var result: Any? = null
    private var labelBits = 0

    /**
     * Stores the result, sets the sign bit of labelBits, and calls dispatchTrackpadScroll again
     * with null arguments and this continuation.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return trackpad.dispatchTrackpadScroll(null, null, this)
    }
}
