/*
 * Writes the captured float into the preferences under the audio summary playback speed key,
 * replacing any earlier value.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetFloatPreferenceAction(private val value: Float) {
    fun apply(preferences: MutablePreferences) {
        preferences[UserPreferencesStore.audioSummaryPlaybackSpeedKey] = value
    }
}
