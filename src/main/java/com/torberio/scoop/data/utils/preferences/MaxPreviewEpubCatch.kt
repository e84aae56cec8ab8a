package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * MaxPreviewEpubCatch
 *
 * Error handler for the max preview EPUB DataStore flow.
 * If an IOException happens during preference reads, this emits
 * an empty Preferences instance so the Flow continues.
 */
suspend fun FlowCollector<Preferences>.maxPreviewEpubCatch(e: Throwable) {
    // Collectors then see no stored preview limit. Other errors, including cancellation, still end
    // the flow.
    if (e is IOException) {
        // Fall back to empty preferences on read failure
        emit(value = emptyPreferences())

    } else {
        // Rethrow non-IOExceptions
        throw e
    }
}
