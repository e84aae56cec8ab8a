/*
 * Drives profile editing and account deletion. Callers pass field values or a picture, the view
 * model builds the request and collects the repository's ResultState flow on the injected
 * dispatcher. Outcomes go to LiveData (loading flag, error text, a UiResult, a one-shot navigation
 * Event), and a successful save also emits on completeProfileState. After a save succeeds, the
 * returned profile is written to UserPreferences and then copied into the analytics user in a
 * separate coroutine. In updateUserProfile a picture upload must succeed before the fields are
 * sent, while the date and step StateFlows feed isValid apart from the save path.
 */
package com.torberio.scoop.presentation.profile.changeProfile.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.data.remote.requestBody.profile.DeleteAccountBody
import com.torberio.scoop.data.remote.requestBody.profile.UpdateProfileBody
import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse
import com.torberio.scoop.data.repository.auth.profile.updateProfile.UpdateProfileRepository
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.presentation.login.identity.ChooseGenderDialog
import com.torberio.scoop.presentation.uikit.extension.Event
import unnamed.UiResult
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderGender
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * All LiveData here except userDetails is set with postValue from background coroutines, so
 * several quick posts may reach observers as only the last value.
 */
class ChangeProfileViewModel @Inject constructor(
    private  val repository: UpdateProfileRepository,
   private  val userRepository: UserRepository,
   private  val app: Application,
   val userPreferences: UserPreferences,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), ChangeProfileViewModelContract {

    private val _errorMessage = MutableLiveData<String>()

    private val _isLoading = MutableLiveData<Boolean>()

    /**
     * Goes to Loading, then Success or Error, once per profile save; picture uploads alone never
     * change it.
     */
    private val _saveResult = MutableLiveData<UiResult>()

    /**
     * Not private so that LoadUserDetails, a separate class, can assign it; userDetails is the
     * read-only view for observers.
     */
    val _userDetails = MutableLiveData<UserDetails>()

    val errorMessage: LiveData<String> = _errorMessage
    val isLoading: LiveData<Boolean> = _isLoading
    val userDetails: LiveData<UserDetails> = _userDetails
    val saveResult: LiveData<UiResult> = _saveResult

    /** Posted once the account is deleted, so the delete-account screen can close. */
    val navigationEvents = MutableLiveData<Event<Unit>>()

    /**
     * Has no replay or buffer, so emit waits for current collectors, and a collector that
     * subscribes after a save never sees that true.
     */
    private val _completeProfileState = MutableSharedFlow<Boolean>()

    /** Emits true each time a profile save succeeds. */
    val completeProfileState: Flow<Boolean> = _completeProfileState

    /**
     * Reads the stored profile into userDetails; see LoadUserDetails.
     */
    fun loadUserDetails() = LoadUserDetails(this)()

    /**
     * Uploads a new picture first when one is given, then saves the profile fields. The gender
     * is the code as text; one that doesn't parse is sent as 0.
     */
    fun updateUserProfile(fullName: String, phoneNumber: String, gender: String, birthDate: String, imageFile: File?) {
        viewModelScope.launch(ioDispatcher) {
            // The upload is collected to completion in this same coroutine, so the profile fields
            // are only sent after it finishes.
            imageFile?.let { file ->
                val uploaded = upload(
                    MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/jpeg".toMediaType()))
                )
                // A failed upload ends the coroutine here, so the profile fields are not sent and
                // the user sees only the posted error message.
                if (!uploaded) return@launch
            }
            // For example, gender "2" is sent as 2 and an empty gender as 0, while the birth date
            // text passes through unchanged.
            updateProfile(
                userPreferences.getUserId(),
                UpdateProfileBody(
                    birthdate = birthDate,
                    firstName = fullName,
                    gender = gender.toIntOrNull() ?: 0,
                    phoneNumber = phoneNumber
                )
            )
        }
    }

    /**
     * Saves the birthday and gender from the identity screen. The gender comes as its shown label
     * and is sent as its code; names and phone number stay as stored.
     */
    fun editProfile(birthDay: String, gender: String) = updateProfile(
        userPreferences.getUserId(),
        UpdateProfileBody(
            birthdate = birthDay,
            firstName = userPreferences.getFirstName(),
            lastName = userPreferences.getLastName(),
            gender = when (gender) {
                // Labels are matched against the current locale's strings, so a label in another
                // language falls through to GENDER_NOT_SELECTED.
                app.getString(com.torberio.scoop.R.string.male) -> ChooseGenderDialog.GENDER_MALE
                app.getString(com.torberio.scoop.R.string.female) -> ChooseGenderDialog.GENDER_FEMALE
                else -> ChooseGenderDialog.GENDER_NOT_SELECTED
            },
            phoneNumber = userPreferences.getPhoneNumber()
        )
    )

    override fun updateProfile(userId: Int, body: UpdateProfileBody) {
        viewModelScope.launch(ioDispatcher) {
            _isLoading.postValue(true)
            _saveResult.postValue(UiResult.Loading)
            repository.updateProfile(userId, body).collect { result ->
                when (result) {
                    is ResultState.Success -> {
                        // A null response, body or data gives a null profile, so preferences and
                        // analytics are skipped, yet Success(null) is still posted and true is
                        // still emitted.
                        val profile = result.data?.body()?.data
                        // Runs before Success is posted, so the preference save is started before
                        // observers react to the result.
                        profile?.let { refreshUserProfile(it) }
                        _saveResult.postValue(UiResult.Success(profile))
                        _completeProfileState.emit(true)
                    }
                    is ResultState.Error -> {
                        _errorMessage.postValue(result.error)
                        _saveResult.postValue(UiResult.Error(Exception(result.error)))
                    }
                    is ResultState.NetworkError -> {
                        // Network failures show a generic localized message instead of any
                        // repository text, both as errorMessage and inside the UiResult.
                        _errorMessage.postValue(app.getString(com.torberio.scoop.R.string.something_went_wrong))
                        _saveResult.postValue(UiResult.Error(Exception(app.getString(com.torberio.scoop.R.string.something_went_wrong))))
                    }
                }
            }
            // Reached only once collect returns, that is when the repository flow completes.
            _isLoading.postValue(false)
        }
    }

    override fun uploadImageProfile(image: MultipartBody.Part) {
        // The Boolean from upload is dropped, so callers learn of a failure only through
        // errorMessage.
        viewModelScope.launch(ioDispatcher) { upload(image) }
    }

    /** Uploads the picture and posts a failure's message; true when the upload succeeded. */
    private suspend fun upload(image: MultipartBody.Part): Boolean {
        // Set inside the collect lambda, so if the flow emits several results, any Success leaves
        // it true even if an error follows.
        var uploaded = false
        repository.uploadImageProfile(image).collect { result ->
            when (result) {
                is ResultState.Success -> uploaded = true
                is ResultState.Error -> _errorMessage.postValue(result.error)
                is ResultState.NetworkError -> _errorMessage.postValue(app.getString(com.torberio.scoop.R.string.something_went_wrong))
            }
        }
        return uploaded
    }

    /**
     * Posts no loading state. Only errors and a final Success reach the screen.
     */
    override fun deleteAccount(body: DeleteAccountBody) {
        viewModelScope.launch(ioDispatcher) {
            repository.deleteAccount(body).collect { result ->
                if (result is ResultState.Error) _errorMessage.postValue(result.error)
                if (result is ResultState.NetworkError) _errorMessage.postValue(app.getString(com.torberio.scoop.R.string.something_went_wrong))
                // Each success posts a fresh Event, so the screen can handle it once.
                if (result is ResultState.Success) navigationEvents.postValue(Event(Unit))
            }
        }
    }

    /**
     * Holds form-ready strings. LoadUserDetails strips one leading 0 from the phone number and
     * blanks the placeholder birth date before building it.
     */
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
     * isValid needs a step above 1, so step 2 with any non-empty date gives true, and step 1 gives
     * false whatever the date.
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
     * Counts whole years from the dd-MM-yyyy birth date to today, so a birthday later in the year
     * than today counts one year fewer than the year difference. Text in another pattern throws
     * DateTimeParseException.
     */
    private fun getUserAge(birthDate: String?): Int {
        if (birthDate.isNullOrEmpty()) {
            return 0
        }
        return Period.between(
            LocalDate.parse(birthDate, DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.getDefault())),
            LocalDate.now()
        ).years
    }

    /**
     * Parses at midnight UTC so the Date does not depend on the device time zone. SimpleDateFormat
     * is lenient by default, so day 32 rolls into the next month.
     */
    private fun getUserBirthDate(birthDate: String?): Date? {
        if (birthDate.isNullOrEmpty()) {
            return null
        }
        val format: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(birthDate)
    }

    /**
     * Null, 0 and any code other than 1 or 2 become OTHER.
     */
    private fun getUserGender(gender: Int?): InsiderGender =
        when (gender) {
            1 -> InsiderGender.MALE
            2 -> InsiderGender.FEMALE
            else -> InsiderGender.OTHER
        }

    // Stores the saved profile locally and passes it to the analytics user
    private suspend fun refreshUserProfile(profile: UserProfileResponse) {
        // A missing nested profile stores an empty birth date and gender rather than null.
        userPreferences.saveUserProfile(
            userId = profile.userId,
            firstName = profile.firstName,
            lastName = profile.lastName,
            phoneNumber = profile.phoneNumber,
            myValuePoint = profile.myValuePoint,
            birthDate = profile.profile?.birthDate.orEmpty(),
            gender = profile.profile?.gender.orEmpty(),
            profileImage = profile.profilePicUrl,
            username = profile.username,
            email = profile.email
        )
        // Runs as its own coroutine, so refreshUserProfile returns without waiting for the
        // analytics user update.
        sendInsiderAnalytics(profile)
    }

    // Treats the placeholder date 01-01-0001 as an empty birth date
    internal fun replaceDefaultDate(date: String): String {
        if (date.equals("01-01-0001", ignoreCase = true)) {
            return ""
        }
        // Any other string, including an empty one, is returned unchanged.
        return date
    }

    private fun sendInsiderAnalytics(userProfile: UserProfileResponse): Job =
        viewModelScope.launch(ioDispatcher) {
            // Gender text is parsed to Int first, so non-numeric text maps to OTHER. An empty or
            // null birth date gives a null birthday and age 0.
            val currentUser = Insider.Instance.getCurrentUser()
            currentUser.setGender(getUserGender(userProfile.profile?.gender?.toIntOrNull()))
            currentUser.setBirthday(getUserBirthDate(userProfile.profile?.birthDate))
            currentUser.setAge(getUserAge(userProfile.profile?.birthDate))
        }
}
