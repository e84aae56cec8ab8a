/*
 * Suspend function object used with TransactionHistoryUiMapper: invoke builds a fresh instance
 * that holds its argument, then runs invokeSuspend on it. For a PagingData it maps every item
 * through a new kind-0 instance, which converts one TransactionHistory through the mapper's
 * toUiModel access function.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import com.torberio.scoop.domain.model.order.TransactionHistory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// kind 0 maps a single TransactionHistory, kind 1 maps a whole PagingData
internal class TransactionHistoryLambda(val owner: TransactionHistoryUiMapper, continuation: Continuation<Any?>?, private val kind: Int): SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
     var invoke: Any? = null


    override fun create(p1: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // Copies owner and kind into a new instance and stores p1 in its invoke field, leaving
        // this instance unchanged.
        val shift = TransactionHistoryLambda(owner, continuation as Continuation<Any?>, if (kind == 0) 0 else 1)
        shift.invoke = p1
        return shift
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1 as TransactionHistory, p2 as Continuation<*>) as TransactionHistoryLambda).invokeSuspend(Unit)
            else -> (create(p1 as PagingData<*>, p2 as Continuation<*>) as TransactionHistoryLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val argument = invoke
        return when (kind) {
            0 -> {
                val history = argument as TransactionHistory
                TransactionHistoryUiMapper.`_access$toUiModel`(owner, history)
            }
            else -> {
                val data = argument as PagingData<TransactionHistory>
                // The kind-0 instance acts as a template: each item goes through invoke, which
                // creates a new instance for every call.
                data.map(TransactionHistoryLambda(owner, null, 0) as suspend (TransactionHistory) -> Any)
            }
        }
    }

}
