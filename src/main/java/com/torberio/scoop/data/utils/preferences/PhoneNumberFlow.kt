/*
 * Maps each preferences snapshot to the stored phone number, emitting an empty string while the
 * PHONE_NUMBER key is unset.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun phoneNumberFlow(
    source: Flow<Preferences>
) = source.map { preferences ->
    preferences[UserPreferences.PHONE_NUMBER] ?: ""
}
