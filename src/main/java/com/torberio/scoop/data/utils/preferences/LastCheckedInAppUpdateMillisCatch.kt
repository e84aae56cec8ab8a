/*
 * Catch handler for a Preferences flow: an IOException yields one empty Preferences emission,
 * while every other throwable is rethrown.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.lastCheckedInAppUpdateMillisCatch(e: Throwable) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        // Errors that are not I/O failures propagate.
        throw e
    }
}
