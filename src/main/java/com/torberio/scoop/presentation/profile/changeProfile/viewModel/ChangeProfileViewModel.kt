package com.torberio.scoop.presentation.profile.changeProfile.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.data.response.profile.UserProfileDto
import com.torberio.scoop.domain.model.base.DomainResource
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderGender
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.BillingSourceRef
import unnamed.ChangeProfileRepository
import unnamed.Outcome
import unnamed.UserPreferences

class ChangeProfileViewModel @Inject constructor(
    private  val repository: ChangeProfileRepository,
   private  val userRepository: BillingSourceRef,
   private  val app: Application,
   val userPreferences: UserPreferences,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _errorMessage = MutableLiveData<String>()

    private val _isLoading = MutableLiveData<Boolean>()

    private val _saveResult = MutableLiveData<UpdateProfileResponse?>()

    val _userDetails = MutableLiveData<UserDetails>()

    data class UserDetails(
        val email: String,
        val firstName: String,
        val phoneNumber: String,
        val profileImage: String,
        val birthDate: String,
        val gender: String
    )

    // Define StateFlows for state variables
    private val _dateInput = MutableStateFlow("")
    val dateState = _dateInput.asStateFlow()

    private val _nameInput = MutableStateFlow("")
    val nameState = _nameInput.asStateFlow()

    /**
     * isValid needs this to be at least 2, along with a non-empty date.
     */
    private val _stepCounter = MutableStateFlow(0)
    val stepState = _stepCounter.asStateFlow()

    // Combines the date input and the step counter into a validity flag
    val isValid: StateFlow<Boolean> = combine(
        dateState,
        stepState
    ) { dateValue, step ->
        dateValue.isNotEmpty() && step > 1
    }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    /**
     * Null or empty input gives 0. Otherwise this counts whole years only, so the day before a
     * birthday still gives one year less.
     */
    private fun getUserAge(birthDate: String?): Int {
        if (birthDate.isNullOrEmpty()) {
            return 0
        }
        // Expects exactly dd-MM-yyyy; any other shape makes LocalDate.parse throw instead of
        // returning 0.
        return Period.between(
            LocalDate.parse(birthDate, DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.getDefault())),
            LocalDate.now()
        ).years
    }

    private fun getUserBirthDate(birthDate: String?): Date? {
        if (birthDate.isNullOrEmpty()) {
            return null
        }
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe, and
        // this runs on ioDispatcher.
        val format: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // Parsing in UTC gives midnight UTC, so the day does not shift with the device time zone.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(birthDate)
    }

    /**
     * Only 1 and 2 map to a gender; null and every other code become OTHER.
     */
    private fun getUserGender(gender: Int?): InsiderGender =
        when (gender) {
            1 -> InsiderGender.MALE
            2 -> InsiderGender.FEMALE
            else -> InsiderGender.OTHER
        }

    // Reloads the profile from the user repository and stores it locally
    private suspend fun refreshUserProfile(userProfileDto: UserProfileDto) =
        when (val resource = userRepository.getUserProfile()) {
            is DomainResource.Success -> {
                // Only the fetched profile is persisted. The success result wraps the dto passed
                // in, not resource.data.
                userRepository.saveUserProfile(resource.data)
                Outcome.Success(userProfileDto)
            }
            is DomainResource.Error -> Outcome.Failure(resource.exception)
            is DomainResource.SuccessNoData -> Outcome.Failure(Exception(resource.message))
        }

    // Treats the placeholder date 01-01-0001 as an empty birth date
    internal fun replaceDefaultDate(date: String): String {
        // Only this exact string is cleared; every other value is returned unchanged.
        if (date.equals("01-01-0001", ignoreCase = true)) {
            return ""
        }
        return date
    }

    /**
     * All three attributes come from the same dto. The work runs on ioDispatcher and is cancelled
     * with viewModelScope.
     */
    private fun sendInsiderAnalytics(userProfileDto: UserProfileDto): Job =
        viewModelScope.launch(ioDispatcher) {
            val currentUser = Insider.Instance.getCurrentUser()
            currentUser.setGender(getUserGender(userProfileDto.gender))
            currentUser.setBirthday(getUserBirthDate(userProfileDto.birthDate))
            currentUser.setAge(getUserAge(userProfileDto.birthDate))
        }
}
