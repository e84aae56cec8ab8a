package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Passes the first value on only when both values are the same.
internal val emitWhenEqual: suspend FlowCollector<String>.(String, String) -> Unit = { first, second ->
    if (first == second) {
        // Strings compare by content here, not by reference.
        emit(first)
    }
}
