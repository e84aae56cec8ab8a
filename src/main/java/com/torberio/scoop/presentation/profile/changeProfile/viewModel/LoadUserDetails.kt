package com.torberio.scoop.presentation.profile.changeProfile.viewModel


class LoadUserDetails(
    private val model: ChangeProfileViewModel
) {

    /**
     * Every preference read blocks the calling thread. Setting LiveData.value must happen on the
     * main thread, so this blocks the main thread.
     */
    operator fun invoke() {
        val userPreferences = model.userPreferences

        val email        = userPreferences.getEmail()
        val username     = userPreferences.getFirstName()
        // Only one leading zero is removed.
        val rawPhone     = userPreferences.getPhoneNumber().removePrefix("0")
        val profileImage = userPreferences.getProfileImage()
        val birthDate    = userPreferences.getBirthdate()
        val gender       = userPreferences.getGender()

        model._userDetails.value = ChangeProfileViewModel.UserDetails(
            email       = email,
            firstName   = username,
            phoneNumber = rawPhone,
            profileImage= profileImage,
            birthDate   = model.replaceDefaultDate(birthDate),
            gender      = gender
        )
    }
}
