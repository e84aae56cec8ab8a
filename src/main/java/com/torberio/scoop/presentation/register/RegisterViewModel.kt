/*
 * Backs a registration form: the view writes each field into its LiveData, and derived validity
 * flags plus a mediator recompute whether the submit control is enabled. The mediator is wired
 * only when the observed lifecycle reaches ON_CREATE, so onCreate must run before isEnabled
 * reports anything. register reads the current field values, builds a Register request with a
 * nested Profile and hands it to the token manager with a callback. That callback is the only
 * writer of the loading flag and of the success and error outputs, which the view observes to
 * react to the result.
 */
package com.torberio.scoop.presentation.register

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.default
import com.torberio.scoop.data.remote.model.profile.Gender
import com.torberio.scoop.data.remote.model.request.Profile
import com.torberio.scoop.data.remote.model.request.Register
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.manager.TokenManagerCallback
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.util.Iso8601Converter
import com.torberio.scoop.util.StringCharacter
import com.torberio.scoop.util.TextUtil

import javax.inject.Inject

import retrofit2.Call

/**
 * Reacts to lifecycle events through the annotated onCreate, so it must be added as an observer of
 * the screen's lifecycle.
 */
class RegisterViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : ViewModel(), LifecycleObserver {

    companion object {
        /**
         * Minimum password length in characters; a password of exactly 6 passes.
         */
        private const val PASSWORD_LENGTH = 6
        /**
         * Minimum phone length, counted on the raw text before digits are filtered, so "12-3456"
         * with seven characters passes.
         */
        private const val PHONE_LENGTH = 7
    }

    val fullName = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val gender = MutableLiveData<Gender>()
    val countryCode = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    /**
     * Refreshed by each source added in onCreate; it holds no value until one of them emits.
     */
    val isEnabled = MediatorLiveData<Boolean>()
    val isChecked = MutableLiveData<Boolean>() default false
    val isLoading = MutableLiveData<Boolean>() default false
    val registerSuccessMessageRes = MutableLiveData<Int>()
    val registerErrorMessageRes = MutableLiveData<Int>()
    val registerErrorMessage = MutableLiveData<String>()

    /**
     * Trims before matching, so trailing spaces do not fail an otherwise valid address; register
     * still sends the untrimmed text.
     */
    val isValidEmail: LiveData<Boolean> = email.map {
        TextUtil.stringByMatching(it.trim(), StringCharacter.email_regex)
    }

    /**
     * A null password counts as length 0, so it stays invalid until text arrives.
     */
    val isValidPassword: LiveData<Boolean> = password.map { it?.length ?: 0 >= PASSWORD_LENGTH }
    val isValidPhoneNumber: LiveData<Boolean> = phone.map { it?.length ?: 0 >= PHONE_LENGTH }

    /**
     * Year-month-day text set only through getDateOfBirth, since it is private.
     */
    private val dateOfBirth = MutableLiveData<String>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

        // Every source runs the same full check, so a change in any field re-evaluates all eleven
        // conditions; because the derived flags are sources too, they stay observed and keep
        // updating while isEnabled is active.
        with(isEnabled) {
            addSource(fullName) { isEnabled.postValue(formValidation()) }
            addSource(email) { isEnabled.postValue(formValidation()) }
            addSource(password) { isEnabled.postValue(formValidation()) }
            addSource(gender) { isEnabled.postValue(formValidation()) }
            addSource(dateOfBirth) { isEnabled.postValue(formValidation()) }
            addSource(countryCode) { isEnabled.postValue(formValidation()) }
            addSource(phone) { isEnabled.postValue(formValidation()) }
            addSource(isChecked) { isEnabled.postValue(formValidation()) }
            addSource(isValidEmail) { isEnabled.postValue(formValidation()) }
            addSource(isValidPassword) { isEnabled.postValue(formValidation()) }
            addSource(isValidPhoneNumber) { isEnabled.postValue(formValidation()) }
        }
    }

    fun onGenderSelected(position: Int) {
        // The position indexes getGenderList, whose ids equal their indexes, so position 2 stores
        // the Gender with id 2; a position outside 0 to 2 throws.
        gender.postValue(getGenderList()[position])
    }

    fun onCheckedChanged(isChecked: Boolean) {
        this.isChecked.postValue(isChecked)
    }

    /**
     * Both a raw field and its validity flag must pass, so a non-empty five-character password
     * still fails because isValidPassword is false.
     */
    private fun formValidation(): Boolean {
        return (
                fullName.value.isNullOrEmpty() == false &&
                        email.value.isNullOrEmpty() == false &&
                        password.value.isNullOrEmpty() == false &&
                        gender.value != null &&
                        dateOfBirth.value.isNullOrEmpty() == false &&
                        countryCode.value.isNullOrEmpty() == false &&
                        phone.value.isNullOrEmpty() == false &&
                        isChecked.value == true &&
                        isValidEmail.value == true &&
                        isValidPassword.value == true &&
                        isValidPhoneNumber.value == true
                )
    }


    /**
     * Builds a new list on each call, reading the labels from app resources through AppDelegate's
     * context.
     */
    fun getGenderList(): List<Gender> = arrayListOf(
        Gender(0, AppDelegate.getContext().getString(R.string.scoop_profile_gender)),
        Gender(1, AppDelegate.getContext().getString(R.string.scoop_profile_gender_male)),
        Gender(2, AppDelegate.getContext().getString(R.string.scoop_profile_gender_female))
    )

    /**
     * month is zero-based, as the +1 shows: (5, 0, 1990) stores "1990-01-05", and that text is
     * passed to the converter with the pattern "dd MMM yyyy" for display.
     */
    fun getDateOfBirth(dayOfMonth: Int, month: Int, year: Int): String {
        val date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth)
        dateOfBirth.postValue(date)
        return Iso8601Converter.jodaDateStringFromStringWithFormat(date, "dd MMM yyyy")
    }

    fun register() {
        val firstName: String?
        val lastName: String
        // Splitting on single spaces, "Ana Maria Lopez" gives first name "Ana Maria" and last name
        // "Lopez"; a single word leaves lastName empty and keeps the untrimmed full name as first
        // name.
        val fullNameArray = fullName.value?.trim()?.split(" ") ?: emptyList()

        if (fullNameArray.size > 1) {
            firstName = fullNameArray.subList(0, fullNameArray.size - 1).joinToString(" ").trim()
            lastName = fullNameArray.last().trim()
        } else {
            firstName = fullName.value
            lastName = ""
        }

        // Only digits are kept before toLongOrNull, so leading zeros drop and spaces, dashes or
        // parentheses are ignored. For example, "+62" and "0812345" give
        // "+62812345".
        val phone_number = "${countryCode.value ?: ""}${phone.value?.filter { it.isDigit() }?.toLongOrNull() ?: ""}"
        // The gender id becomes text, e.g. id 1 gives "1".
        val profile = Profile(dateOfBirth.value ?: "", gender.value?.id.toString())
        val email = email.value ?: ""
        val password = password.value ?: ""
        // The same email value fills two arguments of the request.
        val register = Register(
            firstName,
            lastName,
            email,
            email,
            password,
            phoneNumber = phone_number,
            profile = profile
        )
        // Results reach the view only through tokenManagerCallback; setUserInsider is called right
        // after register returns, whatever the outcome.
        tokenManager.register(register, tokenManagerCallback)
        tokenManager.setUserInsider()
    }

    /**=============================================================
     **************************CALLBACK****************************
     *==============================================================*/

    private val tokenManagerCallback = object : TokenManagerCallback {

        override fun onPreExecute() {
            isLoading.postValue(true)
        }

        // Reports the registration to analytics, then ends loading and posts the success resource.
        override fun onResponseSuccess(responseCode: Int, requestType: String) {
            firebaseAnalyticsManager.sendRegisterSuccess()
            isLoading.postValue(false)
            registerSuccessMessageRes.postValue(R.string.scoop_register_success)
        }

        override fun onResponseFailure(
            responseCode: Int,
            requestType: String,
            response: ApiFailureMessage?
        ) {
            isLoading.postValue(false)
            // Only a "RegisterAccount" failure is shown as error text, taken from the server's
            // userMessage or empty when absent; a "UserProfile" failure goes to the success
            // output, and any other request type posts the registration-succeeded string into the
            // error resource output.
            when (requestType) {
                "RegisterAccount" -> registerErrorMessage.postValue(
                    response?.userMessage ?: ""
                )
                "UserProfile" -> registerSuccessMessageRes.postValue(R.string.scoop_register_success)
                else -> registerErrorMessageRes.postValue(R.string.scoop_dialog_registration_succeed)
            }
        }

        override fun onFailure(requestType: String, call: Call<*>, throwable: Throwable) {
            isLoading.postValue(false)
            // Same split as onResponseFailure, except a "RegisterAccount" transport failure shows
            // the no-connection message instead of server text.
            when (requestType) {
                "RegisterAccount" -> registerErrorMessageRes.postValue(R.string.scoop_dialog_no_connection)
                "UserProfile" -> registerSuccessMessageRes.postValue(R.string.scoop_register_success)
                else -> registerErrorMessageRes.postValue(R.string.scoop_dialog_registration_succeed)
            }
        }
    }
}
