/*
 * Keeps the signed-in user's session, profile and a few app settings in a Preferences DataStore.
 * Each value has a key in the companion object and a private Flow; on a read error the Flow
 * substitutes empty preferences, and a missing key yields a fixed default. Public getters block
 * the calling thread with runBlocking to take that Flow's first value. Writers are suspend
 * functions that set one or more keys inside a single edit.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class UserPreferences @Inject constructor(val dataStore: DataStore<Preferences>) {

    /**
     * The string given to each key is the name it is stored under, so changing one leaves data
     * written under the old name unreadable, and the getter returns its default instead.
     */
    companion object {
        val IS_LOGIN = booleanPreferencesKey("isLogin")
        val IS_NEED_ONBOARD = booleanPreferencesKey("isNeedOnboard")
        val ACCESS_TOKEN = stringPreferencesKey("accessToken")
        val REFRESH_TOKEN = stringPreferencesKey("refreshToken")
        val EMAIL = stringPreferencesKey("email")
        val USER_ID = intPreferencesKey("userId")
        val FIRST_NAME = stringPreferencesKey("firstName")
        val LAST_NAME = stringPreferencesKey("lastName")
        val MY_VALUE_POINT = intPreferencesKey("myValuePoint")
        val PHONE_NUMBER = stringPreferencesKey("phoneNumber")
        val BIRTHDATE = stringPreferencesKey("birthDate")
        val GENDER = stringPreferencesKey("gender")
        val PROFILE_IMAGE = stringPreferencesKey("profileImage")
        val USERNAME = stringPreferencesKey("username")
        val LAST_CHECKED_IN_APP_UPDATE = longPreferencesKey("lastCheckedInAppUpdate")
        val MAX_PREVIEW_PDF = intPreferencesKey("maxPreviewPdf")
        val MAX_PREVIEW_EPUB = intPreferencesKey("maxPreviewEpub")
        val CS_NUMBER = stringPreferencesKey("csNumber")
        val IS_ALLOWED_NEW_CHECKOUT_JOURNEY = booleanPreferencesKey("isAllowedNewCheckoutJourney")
    }

    /**
     * The catch covers read failures as well as missing data, so a failed read also reports the
     * user as logged out.
     */
    private val isLogin: Flow<Boolean> =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[IS_LOGIN] ?: false
        }

    /**
     * Defaults to true, so a fresh install or a failed read asks for onboarding until
     * saveUserNeedOnBoarding(false) has been stored.
     */
    private val isNeedOnBoarding: Flow<Boolean> =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[IS_NEED_ONBOARD] ?: true
        }

    /**
     * An empty string stands for "no token", both before login and after logout writes "" here.
     */
    private val accessToken: Flow<String> =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[ACCESS_TOKEN] ?: ""
        }

    private val refreshToken: Flow<String> =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[REFRESH_TOKEN] ?: ""
        }

    private val email =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[EMAIL] ?: ""
        }

    /**
     * The default 0 is also the value logout writes, so callers cannot tell a logged-out state
     * from one that was never set.
     */
    private val userId =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[USER_ID] ?: 0
        }

    private val username =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[USERNAME] ?: ""
        }

    private val firstName =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[FIRST_NAME] ?: ""
        }

    private val lastName =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[LAST_NAME] ?: ""
        }

    private val myValuePoint =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[MY_VALUE_POINT] ?: 0
        }

    private val phoneNumber =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[PHONE_NUMBER] ?: ""
        }

    private val birthDate =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[BIRTHDATE] ?: ""
        }

    private val gender =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[GENDER] ?: ""
        }

    private val profileImage =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[PROFILE_IMAGE] ?: ""
        }

    /**
     * 0L means no check has been recorded, so any elapsed-time comparison against it treats the
     * last check as very old.
     */
    private val lastCheckedInAppUpdateMillis =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[LAST_CHECKED_IN_APP_UPDATE] ?: 0L
        }

    /**
     * The key is built inline from a literal rather than taken from the companion object, so it
     * must stay identical to the one in saveLastReadingBook.
     */
    private val lastReadingBook =
        dataStore.data.catch {
            emit(emptyPreferences())
        }.map {
            it[stringPreferencesKey("last_reading_book")] ?: ""
        }

    /**
     * Both preview limits read 0 until saveMaxPagePreview has stored them.
     */
    private val maxPreviewPdf = dataStore.data.catch { emit(emptyPreferences()) }
        .map { it[MAX_PREVIEW_PDF] ?: 0 }

    private val maxPreviewEpub = dataStore.data.catch { emit(emptyPreferences()) }
        .map { it[MAX_PREVIEW_EPUB] ?: 0 }

    /** The customer-service phone number; empty until one is stored. */
    private val csNumber = dataStore.data.catch { emit(emptyPreferences()) }
        .map { it[CS_NUMBER] ?: "" }

    /**
     * Each call blocks until the first emission arrives and returns a snapshot, so later changes
     * are seen only by calling again.
     */
    fun getIsLogin() = runBlocking { isLogin.first() }

    /**
     * Returns exactly what getIsLogin returns.
     */
    fun isLoggedInSync(): Boolean = getIsLogin()

    fun getIsNeedOnBoarding() = runBlocking { isNeedOnBoarding.first() }

    /** False until the flag is stored. */
    fun isAllowedNewCheckoutJourney() = runBlocking {
        // The Flow is rebuilt on each call instead of being kept in a field, but it applies the
        // same error fallback and default.
        dataStore.data.catch { emit(emptyPreferences()) }
            .map { it[IS_ALLOWED_NEW_CHECKOUT_JOURNEY] ?: false }.first()
    }

    /**
     * runBlocking throws InterruptedException if the waiting thread is interrupted, and the
     * annotation declares this for Java callers.
     */
    @Throws(InterruptedException::class)
    fun getAccessToken() = runBlocking { accessToken.first() }

    @Throws(InterruptedException::class)
    fun getRefreshToken() = runBlocking { refreshToken.first() }

    fun getEmail() = runBlocking { email.first() }

    fun getUserId() = runBlocking { userId.first() }

    @Throws(InterruptedException::class)
    fun getUsername() = runBlocking { username.first() }

    fun getFirstName() = runBlocking { firstName.first() }

    fun getLastName() = runBlocking { lastName.first() }

    @Throws(InterruptedException::class)
    fun getMyValuePoint() = runBlocking { myValuePoint.first() }

    fun getPhoneNumber() = runBlocking { phoneNumber.first() }

    fun getBirthdate() = runBlocking { birthDate.first() }

    fun getGender() = runBlocking { gender.first() }

    fun getProfileImage() = runBlocking { profileImage.first() }

    /**
     * Prefixes whatever token is stored: "abc" gives "Bearer abc", and with no token the result is
     * "Bearer " followed by nothing.
     */
    fun getAccessTokenWithBearer() = runBlocking { "Bearer ${accessToken.first()}" }

    fun getLastCheckedInAppUpdateMillis() = runBlocking { lastCheckedInAppUpdateMillis.first() }

    fun getLastReadingBook() = runBlocking { lastReadingBook.first() }

    fun getMaxPreviewPdf() = runBlocking { maxPreviewPdf.first() }

    fun getMaxPreviewEpub() = runBlocking { maxPreviewEpub.first() }

    fun getCustomerServiceNumber() = runBlocking { csNumber.first() }

    /**
     * Suspends until the edit has been written, so a blocking getter called afterwards sees the
     * new value.
     */
    suspend fun saveUserNeedOnBoarding(isNeedOnBoard: Boolean) {
        dataStore.edit {
            it[IS_NEED_ONBOARD] = isNeedOnBoard
        }
    }

    suspend fun saveLastCheckedInAppUpdate(lastCheckedMillis: Long) {
        dataStore.edit {
            it[LAST_CHECKED_IN_APP_UPDATE] = lastCheckedMillis
        }
    }

    /**
     * All seven keys change in one transaction, so a reader never sees a new token paired with the
     * previous user's id.
     */
    suspend fun saveUserLogin(
        isLogin: Boolean,
        accessToken: String,
        refreshToken: String,
        email: String,
        userId: Int,
        firstName: String,
        lastName: String
    ) {
        dataStore.edit {
            it[IS_LOGIN] = isLogin
            it[ACCESS_TOKEN] = accessToken
            it[REFRESH_TOKEN] = refreshToken
            it[EMAIL] = email
            it[USER_ID] = userId
            it[FIRST_NAME] = firstName
            it[LAST_NAME] = lastName
        }
    }

    /**
     * Rewrites the id, name and email that saveUserLogin also sets, but leaves the tokens and the
     * login flag untouched.
     */
    suspend fun saveUserProfile(
        userId: Int,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        myValuePoint: Int,
        birthDate: String,
        gender: String,
        profileImage: String,
        username: String,
        email: String
    ) {
        dataStore.edit {
            it[USER_ID] = userId
            it[FIRST_NAME] = firstName
            it[LAST_NAME] = lastName
            it[PHONE_NUMBER] = phoneNumber
            it[MY_VALUE_POINT] = myValuePoint
            it[BIRTHDATE] = birthDate
            it[GENDER] = gender
            it[PROFILE_IMAGE] = profileImage
            it[USERNAME] = username
            it[EMAIL] = email
        }
    }

    /**
     * Only session keys are reset; names, phone, birth date, gender, image, username, points and
     * the last book stay stored and are still returned by their getters.
     */
    suspend fun logout() {
        dataStore.edit {
            it[IS_LOGIN] = false
            it[ACCESS_TOKEN] = ""
            it[REFRESH_TOKEN] = ""
            it[EMAIL] = ""
            it[USER_ID] = 0
        }
    }

    /**
     * Replaces both tokens together; the login flag and the user's identity are not changed.
     */
    suspend fun updateNewToken(accessToken: String, refreshedToken: String) {
        dataStore.edit {
            it[ACCESS_TOKEN] = accessToken
            it[REFRESH_TOKEN] = refreshedToken
        }
    }

    suspend fun saveLastReadingBook(value: String) {
        dataStore.edit {
            // Must use the same literal name as the lastReadingBook Flow, or the saved value would
            // never be read back.
            it[stringPreferencesKey("last_reading_book")] = value
        }
    }

    /**
     * Both limits are written in one edit, so a reader never sees one updated without the other.
     */
    suspend fun saveMaxPagePreview(maxPdf: Int, maxEpub: Int) {
        dataStore.edit {
            it[MAX_PREVIEW_PDF] = maxPdf
            it[MAX_PREVIEW_EPUB] = maxEpub
        }
    }

}
