/*
 * Coroutine body that collects one of three flows from WishlistActivity with collectLatest, chosen
 * by variant, and returns Unit when that collection ends. Variant 0 collects the adapter's load
 * states, variant 1 the view model's wishlist flow, and variant 2 the load states with consecutive
 * repeats of a selected key dropped. create and invoke make a fresh instance with the same
 * activity and variant. invokeSuspend moves from label 0, which starts collecting, to label 1,
 * which runs after collection has resumed.
 */
package unnamed

import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class WishlistCollectLambda(
    val activity: WishlistActivity,
    data: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(2, data),
    Function2<CoroutineScope, Continuation<Any?>, Any?>
{
    var label: Int = 0

    /**
     * Builds a new instance bound to the given continuation and ignores the first argument. A
     * variant other than 0 or 1 becomes 2 in the copy.
     */
    override fun create(fieldKey: Any?, valInt: Continuation<*>): Continuation<Unit> {
        when (this.variant) {
            0 -> {
                return WishlistCollectLambda(
                    activity,
                    valInt as Continuation<Any?>,
                    0
                )
            }

            1 -> {
                return WishlistCollectLambda(
                    activity,
                    valInt as Continuation<Any?>,
                    1
                )
            }

            else -> {
                return WishlistCollectLambda(
                    activity,
                    valInt as Continuation<Any?>,
                    2
                )
            }
        }
    }

    /**
     * Each call starts a separate instance from label 0, so this object's own label is left
     * unchanged; the scope argument is only forwarded to create.
     */
    override fun invoke(pl: CoroutineScope, value: Continuation<Any?>): Any? {
        return (create(
            pl,
            value
        ) as WishlistCollectLambda).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.variant) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val loadStateFlow = activity.adapter.loadStateFlow
                        val collector = WishlistPagingCollector(activity, null, 0)
                        // label is set to 1 before collecting so that, if collectLatest suspends
                        // and later resumes this object, invokeSuspend takes the finishing branch
                        // instead of starting a second collection.
                        label = 1
                        // collectLatest cancels the collector's work for the previous load state
                        // when a new one arrives.
                        if (loadStateFlow.collectLatest(collector, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }

                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                return Unit
            }

            1 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val flow = activity.viewModel.wishlistFlow
                        val collector = WishlistPagingCollector(activity, null, 1)
                        label = 1
                        if (flow.collectLatest(collector, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }

                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Only emissions whose selected key differs from the previous one reach
                        // the collector, and collectLatest drops any unfinished work for an older
                        // key.
                        val flow = activity.adapter.loadStateFlow.distinctUntilChangedBy(MixedQueryFunction(24))
                        val collector = SuspendTaskContinuation(19, activity, null)
                        label = 1
                        if (flow.collectLatest(collector, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }

                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                return Unit
            }
        }
    }
}
