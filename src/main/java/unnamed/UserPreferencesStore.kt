/*
 * Wraps a preferences DataStore that holds the signed-in user's session, profile and streak, along
 * with assorted app flags. The companion keys define the stored names. Each write runs in a single
 * edit block, so its changes land together. getData exposes one key as a Flow that falls back to
 * null when reading fails. clearUserSession, logout and clearAll clear progressively different
 * amounts: tokens plus the flag, only the flag, or everything.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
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
     * Each key's string is its stored name, so renaming one leaves values saved under the old name
     * unreachable.
     */
    companion object {
        val accessTokenKey = stringPreferencesKey("accessToken")
        val refreshTokenKey = stringPreferencesKey("refreshToken")
        val userIdKey = intPreferencesKey("userId")
        val emailKey = stringPreferencesKey("email")
        val isLoginKey = booleanPreferencesKey("isLogin")
        val firstNameKey = stringPreferencesKey("firstName")
        val lastNameKey = stringPreferencesKey("lastName")
        val myValuePointKey = intPreferencesKey("myValuePoint")
        val phoneNumberKey = stringPreferencesKey("phoneNumber")
        val birthDateKey = stringPreferencesKey("birthDate")
        val genderKey = stringPreferencesKey("gender")
        val profileImageKey = stringPreferencesKey("profileImage")
        val usernameKey = stringPreferencesKey("username")

        val lastCheckedInAppUpdateKey = longPreferencesKey("lastCheckedInAppUpdate")
        /**
         * Library
         */
        val isFirstOpenLibraryKey = booleanPreferencesKey("isFirstOpenLibrary")
        val lastCategoryReadBookKey = stringPreferencesKey("lastCategoryReadBook")
        val categoriesFavoriteKey = stringPreferencesKey("categoriesFavorite")

        /**
         * Streak
         */
        val streakCountKey = intPreferencesKey("streakCount")
        val streakAchievedKey = booleanPreferencesKey("streakAchieved")

        /**
         * IN APP Review
         */
        val inAppReviewKey = booleanPreferencesKey("inAppReview")
        /**
         * Adult content
         */
        val showAdultContentDialogKey = booleanPreferencesKey("showAdultContentDialog")
        /**
         * Audio Summary Player
         */
        val audioSummaryPlaybackSpeedKey = floatPreferencesKey("audioSummaryPlaybackSpeed")
    }

    /**
     * Overwrites only the keys the profile carries; tokens and the login flag keep their current
     * values.
     */
    suspend fun saveUserProfile(profile: UserProfile) {
        dataStore.edit { prefs ->
            prefs[userIdKey] = profile.userId
            prefs[firstNameKey] = profile.firstName
            // The domain profile carries no last name or points; those keys keep their values.
            prefs[emailKey] = profile.email
            prefs[phoneNumberKey] = profile.phoneNumber
            prefs[birthDateKey] = profile.birthDate
            prefs[genderKey] = profile.gender
            prefs[profileImageKey] = profile.profileImageUrl
            prefs[usernameKey] = profile.username
        }
    }

    /**
     * The tokens are removed and the login flag drops, but profile, streak and other keys stay.
     */
    suspend fun clearUserSession() {
        dataStore.edit { prefs ->
            prefs.remove(accessTokenKey)
            prefs.remove(refreshTokenKey)
            prefs[isLoginKey] = false
        }
    }

    /**
     * Only the flag changes; both tokens remain stored.
     */
    suspend fun logout() {
        dataStore.edit { prefs ->
            prefs[isLoginKey] = false
        }
    }

    /**
     * Also wipes the streak, library, review and playback settings, not just user data.
     */
    suspend fun clearAll() {
        dataStore.edit { prefs ->
            prefs.clear()
        }
    }

    /**
     * Any read error is swapped for empty preferences, so collectors get a single null and the
     * flow then ends; the error itself is not rethrown.
     */
    fun <T> getData(key: Preferences.Key<T>): Flow<T?> =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map { prefs -> prefs[key] }

    /**
     * Both streak values change in one edit, so readers never see a new count paired with an old
     * achieved flag.
     */
    suspend fun updateStreak(streakCount: Int, streakAchieved: Boolean) {
        dataStore.edit { prefs ->
            prefs[streakCountKey] = streakCount
            prefs[streakAchievedKey] = streakAchieved
        }
    }
}
