/*
 * A failed LocationResult2 holding an ErrorPayload; toString prints it as Failed(errorState=…).
 */
package unnamed

data class FailedState(
    val errorState: ErrorPayload
) : LocationResult2 {
    override fun toString(): String {
        return "Failed(errorState=" + errorState + ")"
    }
}
