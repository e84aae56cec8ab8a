/*
 * Acts as a three-argument suspend function that, given a flow collector and a filter, asks the
 * view model's use case for the paged catalog flow of the fixed section type and forwards every
 * item of that flow into the collector. invoke builds a fresh instance per call, stores the
 * collector and filter in its fields, and runs invokeSuspend directly. invokeSuspend is a
 * two-state machine keyed on label: state 0 requests the flow and starts emitAll, and state 1 only
 * rethrows a failure delivered on resumption. The collector and filter must be set before
 * invokeSuspend first runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CollectionFilterType
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CatalogPagingFlowLambda(
    completion: Continuation<Any?>?,
    private val viewModel: CatalogLibraryViewModel,
    private val sectionType: CatalogSectionType
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, CollectionFilterType?, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the flow is requested and 1 once emitAll has been started; any other
     * value reaches the IllegalStateException branch.
     */
    private var label = 0
    private var collector: FlowCollector<Any?>? = null
    private var filterValue: CollectionFilterType? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure passed in at first entry, although invoke always passes
                // success here.
                result.getOrThrow()
                val owner = collector!!
                // A null filter throws here. The paged data is not cached per filter: the view model
                // caches the combined flow once in viewModelScope, so no old filter's flow lingers.
                val flow = viewModel.getCatalogLibraryUseCase(
                    sectionType = sectionType,
                    filterType = filterValue!!,
                    partnerIds = { viewModel.partnerIds }
                )
                label = 1
                // This lambda is the completion, so a suspended emitAll resumes it with label 1
                if (suspend { owner.emitAll(flow) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // On resumption after a suspended emitAll, a failed Result rethrows the collector's or
            // the flow's exception to this lambda's caller, and success falls through to return
            // Unit.
            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(
        owner: FlowCollector<Any?>,
        p1: CollectionFilterType?,
        p2: Continuation<Unit>
    ): Any? {
        // A new instance per call keeps concurrent collections from sharing a collector, filter or
        // label; p2 becomes the completion that receives the final Unit or exception.
        val h = CatalogPagingFlowLambda(
            completion = p2 as Continuation<Any?>,
            viewModel = viewModel,
            sectionType = sectionType
        )
        h.collector = owner
        h.filterValue = p1
        return h.invokeSuspend(Result.success(Unit))
    }
}
