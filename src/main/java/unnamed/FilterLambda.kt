package unnamed

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowHolder.runWithFlowState(block: suspend (FlowState) -> Unit) {
    val state = this.state
    block(state)
}

// Emits every event; collection goes on until an error state has been emitted
private suspend fun filterFlowEvent(
    collector: FlowCollector<FlowEvent>,
    event: FlowEvent
): Boolean {
    // The event is emitted before the check, so the error state still reaches the collector.
    collector.emit(event)
    return event !is ErrorUiState
}
