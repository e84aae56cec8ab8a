/*
 * Shaped as a suspend transform over MutablePreferences, the form DataStore's edit takes. invoke
 * overwrites seven UserPreferencesStore keys with the values captured at construction. All seven
 * writes go into the same MutablePreferences instance.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Writes the signed-in user's login state, tokens and profile fields into the preferences.
 */
internal class WritePreferencesAction(
    private val isLogin: Boolean,
    private val accessToken: String,
    private val refreshToken: String,
    private val email: String,
    private val userId: Int,
    private val firstName: String,
    private val lastName: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Each key is set unconditionally, so an empty string is stored as an empty value rather
        // than removing the key.
        preferences[UserPreferencesStore.isLoginKey] = isLogin
        preferences[UserPreferencesStore.accessTokenKey] = accessToken
        preferences[UserPreferencesStore.refreshTokenKey] = refreshToken

        preferences[UserPreferencesStore.emailKey] = email
        preferences[UserPreferencesStore.userIdKey] = userId
        preferences[UserPreferencesStore.firstNameKey] = firstName
        preferences[UserPreferencesStore.lastNameKey] = lastName
    }
}
