/*
 * Runs the worker inside the manager's completableJob context. A stop becomes Stopped with its
 * reason, while cancellation or any other throwable becomes Failure, and only the unexpected case
 * is logged. The outcome is then recorded as a terminal state inside one database transaction.
 */
package unnamed

import androidx.work.impl.WorkerStoppedException
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun runWorkerWrapper(self: BackgroundWorkerManager): Any {
    val result = try {
        withContext(self.completableJob) {
            executeWorker(self)
        }
    } catch (e: WorkerStoppedException) {
        BackgroundWorkerManager.Result.Stopped(e.reason)
    } catch (e: CancellationException) {
        BackgroundWorkerManager.Result.Failure()
    } catch (t: Throwable) {
        WorkLogger.get().d(WorkerLogTags.TAG, "Unexpected error in WorkerWrapper", t)
        BackgroundWorkerManager.Result.Failure()
    }

    return self.database.runInTransaction<Any> {
        self.transitionToTerminalState(result)
    }
}
