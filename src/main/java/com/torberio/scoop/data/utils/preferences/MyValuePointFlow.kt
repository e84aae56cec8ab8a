/*
 * Maps each preferences snapshot to the stored MY_VALUE_POINT integer; an absent key yields 0, so
 * collectors never see null.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun myValuePointFlow(
    source: Flow<Preferences>
) = source.map { preferences ->
    preferences[UserPreferences.MY_VALUE_POINT] ?: 0
}
