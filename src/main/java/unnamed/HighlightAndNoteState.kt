/*
 * Holds two immutable boolean flags; by default the first is true and the second false.
 */
package unnamed

data class HighlightAndNoteState(
    val isNewStateOfHighlightAndNote: Boolean = true,
    val showFloatingActionButton: Boolean = false,
)
