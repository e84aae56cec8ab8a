package unnamed

import com.torberio.scoop.core.security.RaspChecks
import timber.log.Timber

/**
 * Runs the RASP checks and returns a user-facing message for each failed check.
 * Errors raised while checking are logged and the messages collected so far are returned.
 */
suspend fun runRaspSecurityChecks(): ArrayList<String> {
    // The checks run in order and each failure adds one message, so the list is empty when every
    // check passes.
    val violations = arrayListOf<String>()
    try {
        if (RaspChecks.isEmulator()) violations.add("The app cannot run on Emulator devices.")

        if (RaspChecks.isHookedNative()) violations.add("Hooking framework detected. This may compromise your security.")

        if (RaspChecks.isDebugOrTraced()) {
            violations.add("Debugger detected. Please disable debugging tools.")
        }
    } catch (e: Exception) {
        // A check that throws skips the remaining checks; messages already added are still
        // returned.
        Timber.x("SecurityChecks")
        Timber.e(e)
    } catch (t: Throwable) {
        Timber.x("SecurityChecks")
        Timber.b(t)
    }

    return violations
}
