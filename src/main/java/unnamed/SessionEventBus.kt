package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Carries the licence manager's hard-block changes to whoever collects them. */
object SessionEventBus {
    val events = MutableSharedFlow<HardBlockEvent>()
}
