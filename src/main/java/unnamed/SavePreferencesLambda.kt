package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SavePreferencesLambda(
    private val i: Int,
    private val j: Int
): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
            // Constructor order matters: i goes to the PDF key, j to the EPUB key.
            preferences[PreferenceKeys.maxPreviewPdfKey] = i
            preferences[PreferenceKeys.maxPreviewEpubKey] = j
    }

}
