/*
 * Declares the profile actions a change-profile view model exposes: updating a user's profile,
 * uploading a multipart profile image, and deleting the account.
 */
package com.torberio.scoop.presentation.profile.changeProfile.viewModel

import com.torberio.scoop.data.remote.requestBody.profile.DeleteAccountBody
import com.torberio.scoop.data.remote.requestBody.profile.UpdateProfileBody

import okhttp3.MultipartBody

interface ChangeProfileViewModelContract {

    fun updateProfile(userId: Int, body: UpdateProfileBody)

    fun uploadImageProfile(image: MultipartBody.Part)

    fun deleteAccount(body: DeleteAccountBody)
}
