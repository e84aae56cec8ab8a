/*
 * Records the last reading book in a mutable preferences batch, using the key defined on
 * LocalUserPreferenceDataSource.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.MutablePreferences

import com.torberio.scoop.data.source.LocalUserPreferenceDataSource

internal fun MutablePreferences.setLastReadingBook(value: String){
    this[LocalUserPreferenceDataSource.LAST_READING_BOOK] = value
}
