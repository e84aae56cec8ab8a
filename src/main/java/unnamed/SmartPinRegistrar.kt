/*
 * Contract for registering a user id with an optional SmartPinSession.
 */
package unnamed

import com.torberio.scoop.domain.model.smartpin.SmartPinSession

interface SmartPinRegistrar {
    suspend fun registerUser(userId: String, session: SmartPinSession? = null): Any?
}
