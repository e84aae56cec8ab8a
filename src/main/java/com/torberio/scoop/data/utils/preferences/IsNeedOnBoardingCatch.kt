/*
 * Maps an IOException from a Preferences flow to one emitted empty Preferences value and leaves
 * all other errors thrown.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.isNeedOnBoardingCatch(e: Throwable) {
    if (e is IOException) {
        // Emits once, so the flow completes instead of failing.
        emit(emptyPreferences())
    } else {
        throw e
    }
}
