/*
 * Builds a flow body that first emits Loading, then runs the use case once and emits a UI result
 * for each DomainResource outcome.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import kotlinx.coroutines.flow.FlowCollector

class ResourceFlowCollector(
    val repository: BlogPostUseCase
) : SuspendFunction1<FlowCollector<Any>,Unit> {
    override suspend fun invoke(flowCollector: FlowCollector<Any>) {
        // Emitted before execute, so collectors see Loading while the use case runs.
        flowCollector.emit(UiResult.Loading)
        // Success data goes through mapDomainUi, SuccessNoData maps to the SuccessEmptyState
        // singleton, and Error wraps its exception.
        when (val result = repository.useCase.execute()) {
            is DomainResource.Success -> flowCollector.emit(
                UiResult.Success(repository.mapDomainUi(result.data))
            )
            is DomainResource.SuccessNoData -> flowCollector.emit(SuccessEmptyState.INSTANCE)
            is DomainResource.Error -> flowCollector.emit(
                UiResult.Error(result.exception)
            )
        }
    }
}
