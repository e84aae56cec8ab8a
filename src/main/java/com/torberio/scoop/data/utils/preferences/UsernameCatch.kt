/*
 * Handles a Preferences flow error: an IOException is replaced by a single empty Preferences
 * emission, so collectors see missing keys instead of the error, while any other throwable is
 * rethrown.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Preferences>.usernameCatch(e: Throwable) {
    if (e is IOException) {
        val preferences = emptyPreferences()

        emit(preferences)
    } else {
        throw e
    }
}
