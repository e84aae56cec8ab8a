package unnamed

import com.torberio.scoop.data.request.smartpin.SmartPinAnalyticsItemPurchaseRequest
import com.torberio.scoop.data.service.SmartPinAnalyticsService

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Sends one smart-pin analytics event for an item. The kind decides whether it is checkout start
 * or purchase.
 */
internal class TrackAnalyticsLambda(
    val runner: SmartPinRequestRunner,
    val item: AnalyticsItem,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    private var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Any non-zero kind becomes 1, which still reports the purchase.
        return when (kind) {
            0 -> TrackAnalyticsLambda(runner, item, completion as Continuation<Any?>?, 0)
            else -> TrackAnalyticsLambda(runner, item, completion as Continuation<Any?>?, 1)
        }
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as TrackAnalyticsLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val service: SmartPinAnalyticsService = runner.service
                val request: SmartPinAnalyticsItemPurchaseRequest = runner.toRequest(item)
                // The label is set before the call, so a resume lands in branch 1 carrying the
                // service result.
                this.label = 1
                // Kind 0 reports the checkout start, any other kind the purchase
                val outcome = when (kind) {
                    0 -> service.trackBeginCheckout(request, this)
                    else -> service.trackPurchase(request, this)
                }
                // If the service call suspends, the marker is passed up. Otherwise its result is
                // returned at once.
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return outcome
            }
            1 -> {
                // On resume, the service result is returned, or its exception is thrown.
                return result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
