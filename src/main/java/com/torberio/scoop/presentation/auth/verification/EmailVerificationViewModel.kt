/*
 * Decides whether a verification cooldown is still running by comparing the current time with a
 * deadline parsed from the string it is given. It publishes the result as a CooldownState for the
 * activity to observe. Reaching the deadline also clears the onboarding flag in user preferences.
 */
package com.torberio.scoop.presentation.auth.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.Pair as Entry
import unnamed.SmartPinRegistrar
import com.torberio.scoop.data.utils.preferences.UserPreferences

@HiltViewModel
class EmailVerificationViewModel @Inject constructor(
    private val repository: SmartPinRegistrar,
    private val userPreferences: UserPreferences,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val cooldownState = MutableLiveData<CooldownState>()

    data class CooldownState(
        val isActive: Boolean, // true if cooldown is active
        val remainingSeconds: Long,       // remaining time in seconds
        val chance: String       // remaining chances text, e.g. (0/3)
    )

    /**
     * Reads the device clock in the Asia/Jakarta zone on the IO dispatcher, with no network call.
     */
    private suspend fun fetchServerTime(): ZonedDateTime = withContext(ioDispatcher) {
        ZonedDateTime.now(ZoneId.of("Asia/Jakarta"))
    }

    // first: whether the due time has passed, second: seconds left until it
    private suspend fun checkDueTime(email: String): Entry<Boolean, Long> {
        if (email.isEmpty()) return Entry(true, 0L)
        val serverTime = fetchServerTime()
        // The argument is parsed as an ISO zoned date-time, and text in any other form throws
        // DateTimeParseException. The zone change keeps the same instant.
        val expireTime = ZonedDateTime.parse(email)
            .withZoneSameInstant(ZoneId.of("Asia/Jakarta"))
        // For example, a deadline of 10:05:00 with a current time of 10:02:00 gives 180 and
        // Entry(false, 180).
        val remaining = ChronoUnit.SECONDS.between(serverTime, expireTime)
        return Entry(remaining <= 0, remaining)
    }

    fun fetchAndSetCooldown(email: String, chance: String): Job = viewModelScope.launch(ioDispatcher) {
        val (finished, remaining) = checkDueTime(email)
        if (finished){
            userPreferences.saveUserNeedOnBoarding(false)
        }
        // postValue is used because this runs on ioDispatcher, where setValue would throw.
        cooldownState.postValue(
            if (finished) {
                CooldownState(false, 0, chance)
            } else {
                CooldownState(true, remaining, chance)
            }
        )
    }
}
