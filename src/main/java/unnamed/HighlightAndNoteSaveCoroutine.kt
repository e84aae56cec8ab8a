/*
 * Suspending helpers that save a highlight-and-note entity through the receiver's dao, either by
 * inserting the whole entity or by updating it field by field.
 */
package unnamed

import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity

suspend fun HighlightDeleter.insertHighlightAndNote(entity: HighlightAndNoteEntity) {
    // The dao's insert takes an array, so the single entity is wrapped in a one-element array.
    this.dao.insertHighlightAndNote(kotlin.Array(1) { entity })
}
suspend fun HighlightDeleter.updateHighlightAndNote(entity: HighlightAndNoteEntity) {
    // Only these seven fields are passed, so no other field of the entity reaches this update.
    this.dao.updateHighlightAndNote(
        entity.sourceUrl,
        entity.selectors,
        entity.highlightColor,
        entity.note,
        entity.itemId,
        entity.userId,
        entity.isOnsite
    )
}
