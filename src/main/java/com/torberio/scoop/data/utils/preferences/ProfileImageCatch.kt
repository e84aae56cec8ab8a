package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handler for the profile image flow: after an IOException the image key reads as unset.
 */
suspend fun FlowCollector<Preferences>.profileImageCatch(e: Throwable) {
    if (e is IOException) {
        // Fall back to empty preferences on read failure
        emit(value = emptyPreferences())

    } else {
        // Rethrow non-IOExceptions
        throw e
    }
}
