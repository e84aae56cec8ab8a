/*
 * Handles a Preferences flow failure: an IOException becomes one empty Preferences emission, and
 * any other throwable is rethrown.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.genderCatch(e: Throwable) {
    if (e is IOException) {
        // No keys are present in this emission.
        emit(emptyPreferences())
    } else {
        throw e
    }
}
