/*
 * Reports a SmartPin session as one of two remote events. Each method turns the session into a
 * payload and passes the send call to run, along with its event name.
 */
package unnamed

import com.torberio.scoop.domain.model.smartpin.SmartPinSession

class SmartPinSessionLambda(
    private val repository: SmartPinRepository,
    private val cloudSkeletonAction: SmartPinSession
) {

    suspend fun accessQr() {
        val remoteSource = repository.remoteSource
        val payload = repository.toPayload(cloudSkeletonAction)
        remoteSource.run({ remoteSource.sendAccessQr(payload) }, "access-qr")
    }

    suspend fun visitHomepage() {
        val remoteSource = repository.remoteSource
        val payload = repository.toPayload(cloudSkeletonAction)
        remoteSource.run({ remoteSource.sendVisitHomepage(payload) }, "visit-homepage")
    }
}
