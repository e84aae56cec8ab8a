@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.database.SQLException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Mode 0 is the transaction body, which checks invalidated tables on an ItemLibraryState. Mode 1
 * opens that transaction on a SuspendDataSource.
 */
class TableInvalidationCoroutine(
    @JvmField val owner: SuspendTask2,
    completion: Continuation<Any?>?,
    @JvmField val mode: Int
) : SuspendLambda(2, completion), TwoArgFunction {
    /**
     * label selects the resume point and is always set before the suspending call it guards.
     */
    @JvmField var label: Int = 0
    @JvmField var connection: Any? = null

    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (mode) {
            0 -> {
                val coroutine = TableInvalidationCoroutine(owner, completion as Continuation<Any?>, 0)
                coroutine.connection = receiver
                return coroutine
            }
            else -> {
                val coroutine = TableInvalidationCoroutine(owner, completion as Continuation<Any?>, 1)
                coroutine.connection = receiver
                return coroutine
            }
        }
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return when (mode) {
            0 -> (create(receiver as ItemLibraryState, completion as Continuation<*>) as TableInvalidationCoroutine)
                .invokeSuspend(Result.success(Unit))
            else -> (create(receiver as SuspendDataSource, completion as Continuation<*>) as TableInvalidationCoroutine)
                .invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val connection = this.connection as ItemLibraryState
                        label = 1
                        return SuspendTask2.`_access$checkInvalidatedTables`(owner, connection, this)
                    }
                    // Returns the result of checkInvalidatedTables, or rethrows its failure.
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val connection: SuspendDataSource
                var value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        connection = this.connection as SuspendDataSource
                        // Kept so the label 1 resume can read the source again.
                        this.connection = connection
                        label = 1
                        value = connection.isStale(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        connection = this.connection as SuspendDataSource
                        value = result.getOrThrow()
                    }
                    2 -> {
                        // Resumed after the transaction finished
                        try {
                            // An SQLException raised inside the finished transaction yields an
                            // empty set instead of failing.
                            value = result.getOrThrow()
                        } catch (exception: SQLException) {
                            return emptySet<Any?>()
                        }
                        return value as Set<*>
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A stale source returns an empty set without opening a transaction.
                if (value as Boolean) {
                    return emptySet<Any?>()
                }
                try {
                    // Null completion, because runInTransaction supplies the receiver and
                    // continuation through create.
                    val block = TableInvalidationCoroutine(owner, null, 0)
                    // The source is not needed after label 2, so the reference is dropped before
                    // suspending.
                    this.connection = null
                    label = 2
                    value = connection.runInTransaction(TransactionMode.IMMEDIATE, block, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (exception: SQLException) {
                    return emptySet<Any?>()
                }
                return value as Set<*>
            }
        }
    }
}
