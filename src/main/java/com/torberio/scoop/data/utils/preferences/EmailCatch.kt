package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Recovers a Preferences flow from I/O failures by emitting an empty Preferences value instead of
 * the error.
 */
internal suspend fun FlowCollector<Preferences>.emailCatch(e: Throwable) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        // Non-I/O errors are rethrown, not swallowed.
        throw e
    }
}
