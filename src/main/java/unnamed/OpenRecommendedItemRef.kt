/*
 * Kind picks one of six calls to make on the receiver and both arguments. Kinds 0 and 1 pass focus
 * state changes to focus nodes, and kind 2 calls readIfAbsent on a ReadAheadCache. Kinds 3 and 4
 * run a block through a Room transaction helper. Any other kind opens a recommended product in
 * StoreFragment. The receiver must match the type its kind casts to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.RoomDatabase
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.presentation.store.StoreFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction

// Bound function reference shared by several callers; kind selects the target.
class OpenRecommendedItemRef : BoundFunctionReference, (Any?, Any?) -> Any?, SuspendFunction {
    val kind: Int

    /**
     * Binds StoreFragment.openRecommendedItem with arity 2, and kind 5 routes it to the else
     * branch.
     */
    constructor(receiver: Any?) : super(
        2,
        receiver,
        StoreFragment::class.java,
        "openRecommendedItem",
        "openRecommendedItem(Lcom/torberio/scoop/data/remote/responses/detailProduct/DetailProductResponse;I)V",
        0
    ) {
        kind = 5
    }

    /**
     * General constructor: kinds 0 to 4 select their branches, and any other value falls to the
     * StoreFragment call.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val previous = first as FocusStateValue
                val current = second as FocusStateValue
                (receiver as FocusChangeNode).onFocusStateChange(previous, current)
                return Unit
            }
            1 -> {
                val previous = first as FocusStateValue
                val current = second as FocusStateValue
                (receiver as FocusTrackingNode).onFocusStateChange(previous, current)
                return Unit
            }
            2 -> {
                val request = first as ReadRequest
                // Any Number is accepted and truncated to Int with toInt.
                val index = (second as Number).toInt()
                return (receiver as ReadAheadCache).readIfAbsent(request, index)
            }
            3 -> {
                val block = first as (Any?) -> Any?
                val continuation = second as Continuation<Any?>
                // Passes the continuation through and returns whatever the runner returns.
                return RoomTransactionRunner.compatTransactionCoroutineExecute(receiver as RoomDatabase, block, continuation)
            }
            // Makes the same call as kind 3.
            4 -> {
                val block = first as (Any?) -> Any?
                val continuation = second as Continuation<Any?>
                return RoomTransactionRunner.compatTransactionCoroutineExecute(receiver as RoomDatabase, block, continuation)
            }
            else -> {
                val product = first as DetailProductResponse
                // Any Number is accepted and truncated to Int.
                val index = (second as Number).toInt()
                (receiver as StoreFragment).openRecommendedItem(product, index)
                return Unit
            }
        }
    }
}
