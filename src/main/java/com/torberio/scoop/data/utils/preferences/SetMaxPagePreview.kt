/*
 * Stores the PDF and EPUB preview page limits under separate keys in the same mutable preferences
 * batch.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setMaxPagePreview(maxPdf: Int, maxEpub: Int) {
    this[UserPreferences.MAX_PREVIEW_PDF] = maxPdf
    this[UserPreferences.MAX_PREVIEW_EPUB] = maxEpub
}
