/*
 * Saves the captured login details through the view model's login repository, always passing true
 * as the first argument.
 */
package unnamed

import com.torberio.scoop.presentation.login.viewModel.LoginViewModel

class LoginRequestLambda(
    val viewModel: LoginViewModel,
    val email: String,
    val password: String,
    val deviceId: String,
    val loginType: Int,
    val token: String,
    val clientId: String

) {
    suspend operator fun invoke() {
        viewModel.loginRepository.saveUserLogin(true, email, password, deviceId, loginType, token, clientId)
    }
}
