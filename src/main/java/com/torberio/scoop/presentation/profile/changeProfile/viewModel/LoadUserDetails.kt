package com.torberio.scoop.presentation.profile.changeProfile.viewModel

import kotlinx.coroutines.runBlocking

class LoadUserDetails(
    private val model: ChangeProfileViewModel
) {

    /**
     * Every runBlocking read holds the calling thread. Setting LiveData.value must happen on the
     * main thread, so this blocks the main thread.
     */
    operator fun invoke() {
        val userPreferences = model.userPreferences

        val userId       = userPreferences.getUserIdSync()
        val username     = userPreferences.getUsernameSync()
        // Only one leading zero is removed.
        val rawPhone     = runBlocking { userPreferences.getPhoneNumber() }.removePrefix("0")
        val profileImage = runBlocking { userPreferences.getProfileImage() }
        val birthDate    = runBlocking { userPreferences.getBirthDate() }
        val gender       = runBlocking { userPreferences.getGender() }

        // The email field takes the user id.
        model._userDetails.value = ChangeProfileViewModel.UserDetails(
            email       = userId,
            firstName   = username,
            phoneNumber = rawPhone,
            profileImage= profileImage,
            birthDate   = model.replaceDefaultDate(birthDate),
            gender      = gender
        )
    }
}
