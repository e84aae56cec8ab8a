/*
 * Returns a suspend lambda that writes the access token under ACCESS_TOKEN and the refreshed token
 * under REFRESH_TOKEN into the MutablePreferences it is given.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.MutablePreferences

private fun updateNewTokenEdit(
    accessToken: String,
    refreshedToken: String
): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[UserPreferences.ACCESS_TOKEN] = accessToken
        preferences[UserPreferences.REFRESH_TOKEN] = refreshedToken
    }
}
