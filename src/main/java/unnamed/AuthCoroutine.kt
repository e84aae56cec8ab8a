/*
 * Runs auth actions for one query: an email-status lookup whose flow body runs on Dispatchers.IO,
 * and a forgot-password request whose result is posted to emailStatus.
 */
package unnamed

import com.torberio.scoop.presentation.auth.AuthViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthCoroutine(private val viewModel: AuthViewModel, private val query: String) {

    suspend fun collectEmailStatus() {
        viewModel.currentEmail = query
        flow(UserStatusFlowCoroutine(viewModel.checkEmailStatusUseCase, query, null)).flowOn(Dispatchers.IO)
            .collect(EventCollector(viewModel, 1))
    }

    suspend fun forgotPassword() {
        // The cast throws if the repository is any other implementation.
        val result = (viewModel.repository as AuthRepositoryImpl).forgotPassword(query)
        viewModel.emailStatus.postValue(result)
    }
}
