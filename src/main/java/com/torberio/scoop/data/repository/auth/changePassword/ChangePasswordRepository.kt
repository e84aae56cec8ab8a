/*
 * Declares the password-change contract: one suspend call that sends the request body and reports
 * the outcome as a ResultState.
 */
package com.torberio.scoop.data.repository.auth.changePassword

import com.torberio.scoop.data.remote.requestBody.changePassword.ChangePasswordRequestBody
import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.utils.state.common.ResultState

interface ChangePasswordRepository {
    suspend fun changePassword(body: ChangePasswordRequestBody): ResultState<EmptyDataResponse>
}
