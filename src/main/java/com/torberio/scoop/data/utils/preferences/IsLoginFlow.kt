/*
 * Maps each preferences snapshot to the stored login flag, reading a missing key as false.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun isLoginFlow(
    source: Flow<Preferences>
) = source.map { preferences ->
    preferences[UserPreferences.IS_LOGIN] ?: false
}
