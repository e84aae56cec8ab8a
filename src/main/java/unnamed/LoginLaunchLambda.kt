/*
 * Runs four child coroutines at once in the receiver scope, each handed its own share of the login
 * arguments, and signals completion once the whole group has finished.
 */
package unnamed

import com.torberio.scoop.presentation.login.viewModel.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loginLaunch(
    onComplete: () -> Unit,
    viewModel: LoginViewModel,
    username: String,
    password: String,
    newTOtp: String,
    retry: Int,
    deviceId: String,
    deviceName: String,
    rememberMe: Boolean
) {
    val jobs = listOf(
        launch { loginRequestLambda(viewModel, username, password, newTOtp, retry, deviceId, deviceName) },
        launch { viewModelActionLambda(viewModel, rememberMe) },
        launch { actionCoroutine(viewModel, retry) },
        launch { multiSuspendLambda(viewModel, retry, newTOtp, deviceId, deviceName) }
    )
    // joinAll suspends until every job has completed, so onComplete runs only after all four are
    // done.
    jobs.joinAll()
    onComplete()
}
