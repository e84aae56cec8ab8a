/*
 * Writes each field of a user profile into the matching key from the UserPreferencesStore
 * companion, inside a preferences edit.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import com.torberio.scoop.domain.model.profile.UserProfile
import unnamed.UserPreferencesStore.Companion as PreferenceKeys

class SaveUserProfileLambda(private val profile: UserProfile) {

    public suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.userIdKey] = profile.userId
        preferences[PreferenceKeys.emailKey] = profile.email
        preferences[PreferenceKeys.firstNameKey] = profile.firstName
        preferences[PreferenceKeys.phoneNumberKey] = profile.phoneNumber
        preferences[PreferenceKeys.birthDateKey] = profile.birthDate
        preferences[PreferenceKeys.genderKey] = profile.gender
        preferences[PreferenceKeys.profileImageKey] = profile.profileImageUrl
        preferences[PreferenceKeys.usernameKey] = profile.username
        // Favorite categories are stored as one comma-joined string, so [news, sport] becomes
        // "news,sport" and an empty list stores an empty string.
        preferences[PreferenceKeys.categoriesFavoriteKey] =
            profile.categoryFavorite.joinToString(separator = ",")
    }
}
