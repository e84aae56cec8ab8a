/*
 * Turns an IOException from a Preferences flow into a single empty Preferences emission, so
 * collectors see no stored keys.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.accessTokenCatch(e: Throwable) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        // Any other error propagates unchanged.
        throw e
    }
}
