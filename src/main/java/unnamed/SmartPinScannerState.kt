/*
 * Holds the scanner's current phase, which starts as a new Idle instance.
 */
package unnamed

data class SmartPinScannerState(
    val phase: ScannerPhase = ScannerPhase.Idle(),
)
