package unnamed

/**
 * The smart pin scanner's phase: waiting for a code, or done with the result of one scan.
 */
sealed class ScannerPhase {
    class Idle : ScannerPhase()

    data class Scanned(val success: Boolean) : ScannerPhase()
}
