/*
 * Takes plans from the connect attempt and drives each one to a completed connection. On
 * IOException it tries further plans until none remain, and it fails with Canceled once the call
 * is canceled.
 */
package unnamed

import java.io.IOException

internal class QueuedSourceIterator(override val source: ConnectAttempt) : ConnectFinder {

    override fun next(): ConnectionResult {
        var thrown: IOException? = null

        while (!(source as RealConnectAttempt).call.canceled) {
            try {
                val plan = (source as RealConnectAttempt).plan()

                if (!plan.isReady()) {
                    // Run the first connect step; a result with neither a next plan
                    // nor a failure goes on to the remaining step.
                    var single = plan.connectInitial()

                    if (single.nextPlan == null && single.failure == null) single = plan.connectRemaining()

                    val nextPlan = single.nextPlan
                    val failure = single.failure
                    when {
                        failure != null -> throw failure

                        nextPlan != null -> {
                            (source as RealConnectAttempt).pendingPlans.addFirst(nextPlan)
                            continue
                        }
                    }
                }

                return plan.complete()
            } catch (e: IOException) {
                // The first failure is the one thrown; later ones are attached to it as suppressed
                // exceptions, and it is rethrown once the attempt has no more plans.
                if (thrown == null) {
                    thrown = e
                } else {
                    thrown.addSuppressed(e)
                }

                if (!source.hasNext()) {
                    throw thrown
                }
            }
        }

        throwIOFailure("Canceled")
    }
}
