/*
 * Matches the Flow catch lambda shape: a read IOException becomes one emitted empty Preferences
 * value, and anything else is rethrown.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.birthDateCatch(e: Throwable) {
    if (e is IOException) {
        // The empty value holds no keys.
        emit(emptyPreferences())
    } else {
        throw e
    }
}
