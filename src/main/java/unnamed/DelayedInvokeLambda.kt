/*
 * Waits the long-press timeout from the owner's view configuration, marking this pointer's press
 * entry handled 40 ms in, then calls onLongPress.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedInvokeLambda(private val owner: LongPressNode, private val pointerId: Long) {
    suspend operator fun invoke() {
        val value = (owner.currentValueOf(LocalViewConfiguration) as ViewConfig).longPressTimeoutMillis
        delay(40)
        val key = owner.pressEntries.get(pointerId) as LongPressNode.PressEntry?
        if (key != null) key.handled = true
        delay(value - 40)
        owner.onLongPress.invoke()
    }
}
