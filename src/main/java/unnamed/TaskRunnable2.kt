/*
 * Runs one of four jobs chosen by tag, giving the source, target and arg fields a different
 * meaning for each job. Tag 0 completes an operation from a finished future through a transform.
 * Tag 1 runs a runnable unless its result holder is already cancelled. Tag 2 starts a background
 * work item, and any other tag forwards to a security call. The three-argument constructor fixes
 * tag 1, so its arguments map to the tag-1 roles.
 */
package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.model.WorkSpec
import com.zallador.talsec.security.m1
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

class TaskRunnable2 : Runnable {
    @JvmField
    val tag: Int
    @JvmField
    val target: Any?
    @JvmField
    val source: Any?
    @JvmField
    val arg: Any?

    constructor(emptyList: EmptyList?, runnable: Runnable?, obj: Any?) {
        this.tag = 1
        this.target = emptyList
        this.source = runnable
        this.arg = obj
    }

    constructor(source: Any?, target: Any?, arg: Any?, tag: Int) {
        this.tag = tag
        this.source = source
        this.target = target
        this.arg = arg
    }

    override fun run() {
        when (tag) {
            0 -> transformDone()
            1 -> runUnlessCancelled()
            2 -> startWork()
            else -> checkSecurity()
        }
    }

    private fun transformDone() {
        val future = source as CallbackFuture
        val operation: Operation = target as EmptyList
        val fn = arg as ValueTransform
        // Java's CancellationException extends RuntimeException, so it must be caught first or it
        // would be reported as a failure instead of a cancellation.
        val done = try {
            FutureUtils.getDone(future)
        } catch (e: CancellationException) {
            operation.cancel(false)
            return
        } catch (e: ExecutionException) {
            val cause = e.cause
            // An ExecutionException is unwrapped so the operation fails with the future's own
            // cause.
            operation.setException(cause ?: e)
            return
        } catch (e: RuntimeException) {
            operation.setException(e)
            return
        } catch (e: Error) {
            operation.setException(e)
            return
        }
        try {
            // A transform that throws also fails the operation instead of escaping run.
            operation.setFuture(fn.apply(done))
        } catch (e: Throwable) {
            operation.setException(e)
        }
    }

    private fun runUnlessCancelled() {
        val emptyList = target as EmptyList
        val runnable = source as Runnable
        val e = arg
        try {
            // A cancelled holder skips the runnable entirely; otherwise arg becomes its result
            // once the runnable finishes.
            if (emptyList.value is CancelledState) {
                return
            }
            runnable.run()
            emptyList.set(e)
        } catch (e2: Throwable) {
            emptyList.setException(e2)
        }
    }

    private fun startWork() {
        val launcher = source as WorkLauncher
        val token = target as WorkToken
        val runtimeExtras = arg as WorkerParameters.RuntimeExtras?
        val builder = launcher.processor
        val workGenerationalId = token.id
        val workSpecId = workGenerationalId.workSpecId
        val tags = ArrayList<String>()
        // The spec lookup runs in a database transaction; the same tags list is handed to it and
        // later to the runner builder.
        val workSpec = builder.database.runInTransaction(TaggedCallable(builder, tags, workSpecId, 2)) as WorkSpec?
        if (workSpec == null) {
            Logger2.get().warning(BackgroundWorkerManager.TAG, "Didn't find WorkSpec for id $workGenerationalId")
            builder.notifyNotStarted(workGenerationalId)
        } else {
            synchronized(builder.lock) {
                var contains = false
                // Monitors are reentrant, so this nested lock on the same object does not block.
                synchronized(builder.lock) {
                    if (builder.findRunner(workSpecId) != null) {
                        contains = true
                    }
                }
                if (contains) {
                    // Already running: the token is only attached when its generation matches
                    val tokens = builder.enqueuedWorkers[workSpecId] as MutableSet<WorkToken>
                    if (tokens.iterator().next().id.generation == workGenerationalId.generation) {
                        tokens.add(token)
                        Logger2.get().debug(BackgroundWorkerManager.TAG, "Work $workGenerationalId is already enqueued for processing")
                    } else {
                        builder.notifyNotStarted(workGenerationalId)
                    }
                    return
                }
                // With no runner yet, a request whose generation differs from the stored spec is
                // rejected.
                if (workSpec.generation != workGenerationalId.generation) {
                    builder.notifyNotStarted(workGenerationalId)
                    return
                }
                val runnerBuilder = WorkRunner.Builder(
                    builder.appContext,
                    builder.configuration,
                    builder.taskExecutor,
                    builder,
                    builder.database,
                    workSpec,
                    tags
                )
                if (runtimeExtras != null) {
                    runnerBuilder.runtimeExtras = runtimeExtras
                }
                val runner = WorkRunner(runnerBuilder)
                // Adding a fresh Job gives the runner's coroutine its own job on the background
                // dispatcher.
                val future = launchFuture(
                    (runner.taskExecutor as BackgroundTaskExecutor).dispatcher.plus(Job()),
                    block = RunWorkBlock(runner, null)
                )
                // The completion listener runs on the main-thread executor once the future
                // finishes.
                future.addListener(
                    CompletionRunnable(builder, future, runner, 27),
                    (builder.taskExecutor as BackgroundTaskExecutor).mainThreadExecutor
                )
                // Registration happens under the lock, so a later startWork for the same id sees a
                // running worker and attaches instead of launching again.
                builder.runningWorkers[workSpecId] = runner
                val workers = HashSet<WorkToken>()
                workers.add(token)
                builder.enqueuedWorkers[workSpecId] = workers
            }
            Logger2.get().debug(BackgroundWorkerManager.TAG, builder.javaClass.simpleName + ": processing " + workGenerationalId)
        }
    }

    /**
     * Every tag other than 0, 1 and 2 lands here, passing the context held in target and the
     * payload held in arg.
     */
    private fun checkSecurity() {
        (source as m1).b(target as Context, arg as SecurityPayload)
    }
}
