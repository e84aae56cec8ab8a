/*
 * Runs a long press for a pressable view. After the configured timeout it fires the long-press
 * action and, if enabled, plays haptic feedback. It then marks the press consumed and clears the
 * stored job and pending event.
 */
package unnamed

import kotlinx.coroutines.delay

class LongPressCoroutine(
    private val view: PressableView
) {
    suspend fun run() {
        // Waits for the long-press timeout before firing.
        delay(
            currentValueOf(view, LocalViewConfiguration)
                .getLongPressTimeoutMillis()
        )
        // A null action is skipped, but haptics and the state reset still run.
        view.longPressAction?.invoke()
        if (view.hapticsEnabled) {
            currentValueOf(view, LocalHapticFeedback)
                .performHapticFeedback(HapticFeedbackKind.LongPress)
        }
        view.consumed = true
        view.longPressJob?.cancel()
        view.longPressJob = null
        view.pendingEvent = null
    }
}
