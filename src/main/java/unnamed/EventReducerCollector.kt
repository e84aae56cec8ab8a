/*
 * Reacts to each reducer event in one of two modes picked by flowCollect, reading the four untyped
 * state fields as different types in each mode. In mode 0, counters track open requests of each
 * kind. The draw node's three flags follow whether each count is above zero, and a redraw is
 * requested only when a flag flips. In any other mode, events go to reduce, which starts or
 * finishes the matching source collector and updates the matching bit in the filter flags.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EventReducerCollector(
    val flowCollect: Int,
    val loadingState: Any,
    val pendingState: Any,
    val errorState: Any,
    val sessionState: Any

) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (flowCollect) {
            0 -> {
                val event = value as ReducerEvent
                val errorCount = errorState as PendingCounter
                val pendingCount = pendingState as PendingCounter
                val loadingCount = loadingState as PendingCounter
                val node = sessionState as DrawStateNode
                // Requests add one and holders or cancels subtract one. For example, two
                // ReminderRequests then one ReminderHolder leave a count of 1, so loadingActive
                // stays true. Counts are not clamped, and a negative count reads as inactive.
                when (event) {
                    is ReminderRequest -> loadingCount.count++
                    is ReminderHolder -> loadingCount.count--
                    is ReminderCancel -> loadingCount.count--
                    is ExtraRequest -> pendingCount.count++
                    is ExtraHolder -> pendingCount.count--
                    is FilterRequest -> errorCount.count++
                    is FilterHolder -> errorCount.count--
                    else -> {}
                }

                // Collects flips from all three flags so that invalidateDraw runs at most once per
                // event.
                var changed = false

                val newLoading = loadingCount.count > 0
                if (node.loadingActive != newLoading) {
                    node.loadingActive = newLoading
                    changed = true
                }

                val newPending = pendingCount.count > 0
                if (node.pendingActive != newPending) {
                    node.pendingActive = newPending
                    changed = true
                }

                val newError = errorCount.count > 0
                if (node.errorActive != newError) {
                    node.errorActive = newError
                    changed = true
                }

                if (changed) {
                    node.invalidateDraw()
                }
            }

            else -> {
                reduce(value as ReducerEvent)

            }
        }
    }

    /**
     * In this mode sessionState serves FilterRequest/FilterHolder and errorState serves
     * ExtraRequest/ExtraHolder, whatever the field names say. Bits 1, 2 and 4 mark reminder, extra
     * and filter activity.
     */
    suspend fun reduce(event: ReducerEvent) {
        val sessionCtl = sessionState as SourceCollector
        val errorCtl = errorState as SourceCollector
        val loadingCtl = loadingState as SourceCollector
        val agg = pendingState as FilterState
        when (event) {
            is FilterRequest -> {
                sessionCtl.start(event)
                agg.flags.update(4, true)
            }

            is ReminderRequest -> {
                loadingCtl.start(event)
                agg.flags.update(1, true)
            }

            is ExtraRequest -> {
                errorCtl.start(event)
                agg.flags.update(2, true)
            }


            is FilterHolder -> {
                sessionCtl.finish(event.request)
                // After finishing, the bit stays set while the collector still reports a current
                // request.
                agg.flags.update(4, sessionCtl.current != null)
            }


            is ReminderHolder -> {
                loadingCtl.finish(event.request)
                agg.flags.update(1, loadingCtl.current != null)
            }

            is ReminderCancel -> {
                loadingCtl.finish(event.request)
                agg.flags.update(1, loadingCtl.current != null)
            }

            is ExtraHolder -> {
                errorCtl.finish(event.request)
                agg.flags.update(2, errorCtl.current != null)
            }

            else -> {
                // Events of any other kind only iterate the registry's keys and change no state.
                agg.registry.items.keys.forEach {
                    // each registered key is visited; no per-key work is done
                }
            }

        }
    }

}
