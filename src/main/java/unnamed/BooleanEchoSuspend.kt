/*
 * Stores the given boolean in a field and returns it unchanged.
 */
package unnamed

class BooleanEchoSuspend() {
    private var rt = false

    suspend operator fun invoke(inBool: Boolean): Boolean{
        rt = inBool
        return rt
    }
}
