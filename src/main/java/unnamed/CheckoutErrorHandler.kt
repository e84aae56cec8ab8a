/*
 * Recovers a preferences flow from I/O failures by emitting empty preferences, and rethrows any
 * other throwable to the collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Preferences>.checkoutErrorHandler(it: Throwable) {
    if (it is IOException) {
        emit(emptyPreferences())
    } else {
        throw it
    }
}
