package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * LastReadingBookCatch
 *
 * Error handler for the last reading book DataStore flow. If an IOException occurs while
 * reading, this emits an empty Preferences object so the Flow continues instead of failing.
 */
suspend fun FlowCollector<Preferences>.lastReadingBookCatch(e: Throwable) {
    // Only IOException is absorbed; any other error, including coroutine cancellation, propagates.
    // After the empty emit, every key reads as unset.
    if (e is IOException) {
        // Fall back to empty preferences on read failure
        emit(value = emptyPreferences())

    } else {
        // Rethrow non-IOExceptions
        throw e
    }
}
