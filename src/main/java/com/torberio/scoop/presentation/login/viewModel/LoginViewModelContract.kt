/*
 * Declares the login screen's view model operations: sending a login request, holding the typed
 * email and password, and saving the session and user details.
 */
package com.torberio.scoop.presentation.login.viewModel

import com.torberio.scoop.data.remote.requestBody.login.LoginRequestBody

interface LoginViewModelContract {
    fun saveUserLogin(
        isLogin: Boolean,
        accessToken: String,
        refreshToken: String,
        email: String,
        userId: Int,
        firstName: String,
        lastName: String
    )

    fun userLogin(requestBody: LoginRequestBody)
    fun setEmail(email: String)
    fun setPassword(password: String)
}
