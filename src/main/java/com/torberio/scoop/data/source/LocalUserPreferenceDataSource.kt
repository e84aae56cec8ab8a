package com.torberio.scoop.data.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.preferences.lastReadingBookCatch
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's values in the app's preferences DataStore, read as flows that give null
 * for a value never stored. A failed read (IOException) reads as empty preferences.
 */
class LocalUserPreferenceDataSource @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    companion object {
        /** "itemId;;title" of the book read last. */
        val LAST_READING_BOOK = stringPreferencesKey("lastCategoryReadBook")
        val IS_FIRST_OPEN_LIBRARY = booleanPreferencesKey("isFirstOpenLibrary")
    }

    private fun <T> read(key: Preferences.Key<T>): Flow<T?> =
        dataStore.data.catch { lastReadingBookCatch(it) }.map { it[key] }

    fun getBearerAccessToken(): Flow<String?> = read(UserPreferences.ACCESS_TOKEN)

    fun getIsLogin(): Flow<Boolean?> = read(UserPreferences.IS_LOGIN)

    fun getUserId(): Flow<Int?> = read(UserPreferences.USER_ID)

    fun getEmail(): Flow<String?> = read(UserPreferences.EMAIL)

    fun getLastReadingBook(): Flow<String?> = read(LAST_READING_BOOK)

    fun getIsFirstOpenLibrary(): Flow<Boolean?> = read(IS_FIRST_OPEN_LIBRARY)

    suspend fun saveAlreadyOpenLibrary() {
        dataStore.edit { it[IS_FIRST_OPEN_LIBRARY] = false }
    }
}
