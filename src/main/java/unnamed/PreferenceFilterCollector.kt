/*
 * Adapts a preferences stream into a boolean stream by forwarding the IS_NEED_ONBOARD value on
 * each emission.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import com.torberio.scoop.data.utils.preferences.UserPreferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceFilterCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key defaults to true.
        val onboardingSeen = value[UserPreferences.IS_NEED_ONBOARD] ?: true
        collector.emit(onboardingSeen)
    }

}
