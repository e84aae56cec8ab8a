/*
 * Holds two mutable flags for the reader's highlight and note state.
 */
package com.torberio.scoop.presentation.reader.state

sealed class ReaderHighlightAndNoteState {
    data class HighlightAndNoteState(
        var isNewStateOfHighlightAndNote: Boolean = true,
        var showFloatingActionButton:Boolean = false
    )
}
