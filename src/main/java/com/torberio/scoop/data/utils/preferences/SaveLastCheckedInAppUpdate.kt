/*
 * Stores the given millisecond timestamp under the in-app-update check key, overwriting any
 * earlier value; logout removes this key.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.MutablePreferences

suspend inline fun MutablePreferences.saveLastCheckedInAppUpdate(lastCheckedMillis: Long) {
    this[UserPreferences.LAST_CHECKED_IN_APP_UPDATE] = lastCheckedMillis
}
