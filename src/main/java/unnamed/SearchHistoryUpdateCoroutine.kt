@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one DAO call on the entity. Action 0 deletes it, and any other action inserts it as the
 * last search.
 */
class SearchHistoryUpdateCoroutine(
    @JvmField val cache: LocalCache,
    @JvmField val entity: SearchHistoryEntity,
    completion: Continuation<Any?>?,
    @JvmField val action: Int
) : SuspendLambda(2, completion), TwoArgFunction {

    /**
     * Builds a fresh instance for each start. Any non-zero action is normalised to 1.
     */
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (action) {
            0 -> SearchHistoryUpdateCoroutine(cache, entity, completion as Continuation<Any?>, 0)
            else -> SearchHistoryUpdateCoroutine(cache, entity, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope = receiver as CoroutineScope
        val continuation = completion as Continuation<*>
        return when (action) {
            0 -> (create(scope, continuation) as SearchHistoryUpdateCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as SearchHistoryUpdateCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Neither branch suspends, so one call always completes and no label is kept.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (action) {
            0 -> {
                result.getOrThrow()
                cache.dao.delete(entity)
                Unit
            }
            else -> {
                result.getOrThrow()
                cache.dao.insertLastSearch(entity)
                Unit
            }
        }
    }
}
