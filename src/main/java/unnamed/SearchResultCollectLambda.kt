/*
 * Starts collecting one of two view-model state flows for the lifetime of the view model's scope,
 * with each emission passing through a SearchResultLambda. invoke creates a fresh instance through
 * create and runs invokeSuspend right away. invokeSuspend does not suspend, because launchIn
 * starts a separate coroutine and returns, so the caller receives Unit at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * caseIndex 0 uses filterParamState and any other value uses queryState. Each attaches a
 * SearchResultLambda with index 2 or 3 and is collected in the view model's scope.
 */
class SearchResultCollectLambda(
    private val viewModel: SearchResultViewModel,
    completion: Continuation<Any?>?,
    private val caseIndex: Int
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Any caseIndex other than 0 becomes 1 in the new instance. create ignores value, so the
     * CoroutineScope passed to invoke plays no part.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> SearchResultCollectLambda(
                viewModel, completion as Continuation<Any?>, 0
            )

            else -> SearchResultCollectLambda(
                viewModel, completion as Continuation<Any?>, 1
            )
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in, although invoke always passes success.
        result.getOrThrow()
        // The collection is tied to viewModelScope rather than to the scope passed to invoke, so
        // cancelling the caller's scope does not stop it.
        when (caseIndex) {
            0 -> viewModel.filterParamState
                .onEach(
                    SearchResultLambda(
                        viewModel, null, 2
                    )
                )

            else -> QueryStateFlow(viewModel.queryState)
                .onEach(
                    SearchResultLambda(
                        viewModel, null, 3
                    )
                )
        }.launchIn(viewModel.viewModelScope)

        return Unit
    }

    override operator fun invoke(
        p1: CoroutineScope, p2: Continuation<Unit>
    ): Any? {
        return (create(p1, p2) as SearchResultCollectLambda).invokeSuspend(Result.success(Unit))
    }
}
