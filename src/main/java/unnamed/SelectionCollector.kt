/*
 * Keeps a list of ongoing interactions and, after every event, writes whether that list is
 * non-empty to the state cell. Kind 0 tracks drags: a start is added, and a stop or cancel removes
 * the start it refers to. Other kinds track presses the same way using release and cancel. Events
 * of other types leave the list unchanged but still republish the flag.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Tracks interactions that are still in progress and publishes whether any remain.
internal class SelectionCollector(private val items: ArrayList<Any?>, private val hasItems: MutableStateCell, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(event: Any?) {
        when (this.kind) {
            0 -> {
                val interaction = event as UiInteraction
                if (interaction is DragStart) {
                    items.add(interaction)
                } else if (interaction is DragStop) {
                    // ArrayList.remove deletes the first equal element, and a start that is not in
                    // the list is ignored.
                    items.remove(interaction.start)
                } else if (interaction is DragCancel) {
                    items.remove(interaction.start)
                }
                hasItems.value = items.isNotEmpty()
            }
            else -> {
                val interaction = event as UiInteraction
                if (interaction is PressStart) {
                    items.add(interaction)
                } else if (interaction is PressRelease) {
                    items.remove(interaction.press)
                } else if (interaction is PressCancel) {
                    items.remove(interaction.press)
                }
                hasItems.value = items.isNotEmpty()
            }
        }
    }
}
