/*
 * Turns a fling's velocity into one mouse-wheel scroll on the owner's scroll logic, and negates it
 * when the settings are reversed.
 */
package unnamed

internal class FlingLambda(
    private val eventSequence: ScrollInput.ScrollSettings,
    private val targetHolder: ScrollOwner,
) {
    suspend operator fun invoke() {
        val direction = if (eventSequence.reversed) -1.0f else 1.0f
        val mode = targetHolder.scrollLogic
        mode.handleMouseWheel(eventSequence.velocity * direction, false)
    }
}
