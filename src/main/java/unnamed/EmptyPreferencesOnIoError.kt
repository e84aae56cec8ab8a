/*
 * Turns an IOException into a single empty Preferences emission and rethrows every other error
 * unchanged.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

object EmptyPreferencesOnIoError {
	suspend operator fun invoke(
		collector: FlowCollector<Preferences>,
		error: Throwable,
	) {
		// Collectors then see no stored keys instead of a failure.
		if (error is IOException) collector.emit(emptyPreferences())
		else throw error
	}
}
