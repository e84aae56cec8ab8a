/*
 * Holds a cancelled flag, a cancellation registry and a job built from this scheduler and the
 * block. cancel only forwards its exception, by default a "scheduler cancelled" one, to the
 * registry.
 */
package unnamed

import java.util.concurrent.CancellationException

class TaskScheduler(block: () -> Unit) {
    private val cancelled = MutableFlag(false)
    private val cancellation = CancellationRegistry()
    private val job = SchedulerJob(9, this, block)

    fun cancel(exception: CancellationException = CancellationException("scheduler cancelled")) {
        cancellation.cancel(exception)
    }

    /**
     * Drops its block reference on release and rethrows any exception passed to propagate.
     */
    class Handle(block: () -> Unit) : CancellationRegistry.CancellationHandler() {
        private var block: (() -> Unit)? = block

        override fun release() {
            block = null
        }

        override fun propagate(exception: Throwable) {
            throw exception
        }
    }
}
