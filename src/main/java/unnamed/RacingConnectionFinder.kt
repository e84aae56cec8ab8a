package unnamed

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

/**
 * Finds a connection by racing connect attempts. Another attempt is launched when none is in
 * flight or a quarter second after the previous one, until an attempt succeeds or none are left.
 */
internal class RacingConnectionFinder(
    override val call: HasNextDefaults,
    private val taskRunner: TaskRunnerContext,
) : ConnectFinder {
    /** A monotonically increasing clock that tracks when the next connect attempt may launch. */
    private var nextConnectAttemptNanos = Long.MIN_VALUE

    /** Racing connection attempts that are currently in-flight. */
    private val inFlightConnects = CopyOnWriteArrayList<ConnectAttempt>()

    /**
     * Completed connections that haven't been evaluated yet. Note that both failures and successful
     * connections are added to this queue.
     */
    internal val connectResults = LinkedBlockingDeque<ConnectResult>()

    override fun findConnection(): Connection2 {
        var firstException: IOException? = null

        try {
            // Attempt and keep attempting connections until we have a winner.
            while (inFlightConnects.isNotEmpty() || call.hasNext()) {
                // Checked on every pass, so a cancel stops new attempts; the finally block then
                // cancels those in flight.
                if ((call as ConnectPlanner).call.canceled) throw IOException("Canceled")

                var result: ConnectResult? = null
                val now = System.nanoTime()

                // We start another connect attempt either at a quarter second timeout, or immediately if
                // none is in flight. This is null when the attempt runs in the background or when there
                // is nothing left to try.
                if (inFlightConnects.isEmpty() || nextConnectAttemptNanos - now <= 0L) {
                    result = startConnectAttempt()
                    // Example: an attempt started at now = 1_000_000_000 lets the next one launch
                    // at 1_250_000_000, even if this one is still running.
                    nextConnectAttemptNanos = now + 250_000_000L
                }

                if (result == null) {
                    // Wait for an in-flight attempt to complete, or until the next attempt may launch.
                    val pollNanos = nextConnectAttemptNanos - now
                    result = if (inFlightConnects.isNotEmpty()) {
                        connectResults.poll(pollNanos, TimeUnit.NANOSECONDS)
                    } else {
                        // With nothing in flight there is nothing to wait for; the loop condition
                        // then rechecks hasNext.
                        null
                    }
                    // The finished attempt leaves the list so cancelInFlight will not cancel it.
                    result?.let { inFlightConnects.remove(it.attempt) }

                    // Nothing completed in time; go around again.
                    if (result == null) continue
                }

                // We have a winner!
                if (result.nextAttempt == null && result.failure == null) {
                    // Losing attempts are cancelled before the winner connects; their retries go
                    // to the back of deferredPlans.
                    cancelInFlight()
                    if (!result.attempt.isConnected) {
                        // A winner that is not yet connected finishes connecting here; if that
                        // fails, the failure handling below takes over.
                        result = result.attempt.attemptConnect()
                    }
                    if (result.nextAttempt == null && result.failure == null) {
                        return result.attempt.connect()
                    }
                }

                // If we got a failure, track it and queue the next attempt if there is one.
                val failure = result.failure
                if (failure != null) {
                    // Only IOExceptions are collected; any other throwable ends the search at
                    // once.
                    if (failure is IOException) {
                        val e = failure
                        if (firstException == null) {
                            firstException = e
                        } else {
                            // Later failures are attached to the first, so the thrown exception
                            // carries every failed attempt.
                            firstException.addSuppressed(e)
                        }
                    } else {
                        throw failure
                    }
                }
                // A follow-up plan goes to the front, so it runs before other deferred plans;
                // retries from cancelled attempts go to the back.
                result.nextAttempt?.let { (call as ConnectPlanner).deferredPlans.addFirst(it) }
            }
        } finally {
            cancelInFlight()
        }

        // Reached once nothing is in flight and no plans remain.
        throw firstException!!
    }

    /** Cancels all in-flight connect attempts and queues their retries. */
    private fun cancelInFlight() {
        val i = inFlightConnects.iterator()
        while (i.hasNext()) {
            val connectAttempt = i.next()
            connectAttempt.cancel()
            val retry = connectAttempt.retry()
            if (retry != null) {
                (call as ConnectPlanner).deferredPlans.addLast(retry)
            }
        }
        inFlightConnects.clear()
    }

    /**
     * Returns a connect result with either a connection or a failure, or null if the attempt was
     * started in the background or there is nothing left to try.
     */
    private fun startConnectAttempt(): ConnectResult? {
        if (!call.hasNext()) return null

        val result = try {
            (call as ConnectPlanner).plan()
        } catch (e: Throwable) {
            ConnectFailure(e)
        }

        // A plan that connected synchronously is reported at once, without a background task.
        val successfulConnect = result.isConnected
        if (successfulConnect) {
            return ConnectResult(attempt = result)
        }

        if (result is ConnectFailure) {
            return result.connectResult
        }

        // Added before the task is scheduled, so the attempt is already in flight when its result
        // can arrive.
        inFlightConnects += result
        val name = "$okHttpName connect ${(call as ConnectPlanner).address.url.host()}"
        taskRunner.newQueue().schedule(ConnectTask(name, result, this))
        return null
    }
}
