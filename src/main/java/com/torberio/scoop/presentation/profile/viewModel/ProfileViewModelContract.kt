/*
 * Declares the profile view model's calls for fetching, saving and checking the signed-in user.
 */
package com.torberio.scoop.presentation.profile.viewModel

import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse

interface ProfileViewModelContract {
    fun getUserProfile()
    fun saveUserProfile(user: UserProfileResponse?)
    fun checkUserLogin()
}
