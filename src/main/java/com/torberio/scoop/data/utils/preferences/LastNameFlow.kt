/*
 * Maps each Preferences snapshot from the wrapped flow to its LAST_NAME entry, emitting one string
 * per upstream emission and an empty string when the key is absent.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LastNameFlow(
    private val source: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { preferences ->
            collector.emit(preferences[UserPreferences.LAST_NAME] ?: "")
        }
    }
}
