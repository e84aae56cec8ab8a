package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.torberio.scoop.domain.model.profile.UserProfile
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.`catch`
import kotlinx.coroutines.flow.map

/**
 * Preferences storage for user data
 */
class UserPreferencesStore @Inject constructor(
    private val dataStore: PreferencesDataStore
) {
    /**
     * The key names are the stored identifiers; renaming one leaves values already saved under the
     * old name unreadable.
     */
    companion object {
        val accessTokenKey = PreferencesKeys.stringKey("accessToken")
        val refreshTokenKey = PreferencesKeys.stringKey("refreshToken")
        val userIdKey = PreferencesKeys.intKey("userId")
        val emailKey = PreferencesKeys.stringKey("email")
        val isLoginKey = PreferencesKeys.booleanKey("isLogin")
        val firstNameKey = PreferencesKeys.stringKey("firstName")
        val lastNameKey = PreferencesKeys.stringKey("lastName")
        val myValuePointKey = PreferencesKeys.intKey("myValuePoint")
        val phoneNumberKey = PreferencesKeys.stringKey("phoneNumber")
        val birthDateKey = PreferencesKeys.stringKey("birthDate")
        val genderKey = PreferencesKeys.stringKey("gender")
        val profileImageKey = PreferencesKeys.stringKey("profileImage")
        val usernameKey = PreferencesKeys.stringKey("username")

        val lastCheckedInAppUpdateKey = PreferencesKeys.longKey("lastCheckedInAppUpdate")
        /**
         * Library
         */
        val isFirstOpenLibraryKey = PreferencesKeys.booleanKey("isFirstOpenLibrary")
        val lastCategoryReadBookKey = PreferencesKeys.stringKey("lastCategoryReadBook")
        val categoriesFavoriteKey = PreferencesKeys.stringKey("categoriesFavorite")

        /**
         * Streak
         */
        val streakCountKey = PreferencesKeys.intKey("streakCount")
        val streakAchievedKey = PreferencesKeys.booleanKey("streakAchieved")

        /**
         * IN APP Review
         */
        val inAppReviewKey = PreferencesKeys.booleanKey("inAppReview")
        /**
         * Adult content
         */
        val showAdultContentDialogKey = PreferencesKeys.booleanKey("showAdultContentDialog")
        /**
         * Audio Summary Player
         */
        val audioSummaryPlaybackSpeedKey = PreferencesKeys.floatKey("audioSummaryPlaybackSpeed")
    }

    suspend fun saveUserProfile(profile: UserProfile) {
        // All profile fields are written in one edit, so readers never see a partly updated
        // profile.
        dataStore.edit { prefs ->
            prefs[userIdKey] = profile.userId
            prefs[firstNameKey] = profile.firstName
            prefs[lastNameKey] = profile.lastName
            prefs[emailKey] = profile.email
            prefs[myValuePointKey] = profile.myValuePoint
            prefs[phoneNumberKey] = profile.phoneNumber
            prefs[birthDateKey] = profile.birthDate
            prefs[genderKey] = profile.gender
            prefs[profileImageKey] = profile.profileImage
            prefs[usernameKey] = profile.username
        }
    }

    /**
     * Removes both tokens and marks the user logged out; profile fields stay stored.
     */
    suspend fun clearUserSession() {
        dataStore.edit { prefs ->
            prefs.remove(accessTokenKey)
            prefs.remove(refreshTokenKey)
            prefs[isLoginKey] = false
        }
    }

    /**
     * Only clears the login flag; tokens and profile remain, unlike clearUserSession.
     */
    suspend fun logout() {
        dataStore.edit { prefs ->
            prefs[isLoginKey] = false
        }
    }

    /**
     * Removes every key, including streak, library, review and playback settings, not just session
     * data.
     */
    suspend fun clearAll() {
        dataStore.edit { prefs ->
            prefs.clear()
        }
    }

    fun <T> getData(key: Preferences.Key<T>): Flow<T?> =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map { prefs -> prefs[key] }

    /**
     * Count and achieved flag share one edit so they never disagree.
     */
    suspend fun updateStreak(streakCount: Int, streakAchieved: Boolean) {
        dataStore.edit { prefs ->
            prefs[streakCountKey] = streakCount
            prefs[streakAchievedKey] = streakAchieved
        }
    }
}
