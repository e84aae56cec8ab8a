/*
 * Submits a content request through UserService and wraps the outcome in a BaseResult. A
 * successful response gives its message, or an empty string. Any other response gives its HTTP
 * code and a message, and a thrown exception gives code 0.
 */
package unnamed

import com.google.gson.Gson
import com.torberio.scoop.data.model.MessageResponse
import com.torberio.scoop.data.request.UserContentRequest
import com.torberio.scoop.data.service.UserService
import javax.inject.Inject

/**
 * Sends a content request. A rejected request carries the server's status code and message.
 */
class SubmitUserRequestUseCase @Inject constructor(private val userService: UserService) {

    suspend fun execute(userContentRequestModel: UserContentRequestModel): BaseResult<String> {
        return try {
            val response = userService.userRequestContent(
                UserContentRequest(userContentRequestModel.title, userContentRequestModel.auth)
            )
            if (response.isSuccessful) {
                BaseResult.Success(response.body()?.message.orEmpty())
            } else {
                // Prefers the message field of the JSON error body. When the body is missing,
                // cannot be parsed or has no message, it falls back to the HTTP status message.
                val message = response.errorBody()?.string()?.let {
                    runCatching { Gson().fromJson(it, MessageResponse::class.java)?.message }.getOrNull()
                } ?: response.message()
                BaseResult.Error(BaseResult.ErrorEntity(response.code(), message))
            }
        } catch (e: Exception) {
            // Code 0 means there is no HTTP status, because the call or reading the response
            // threw. The message may be null.
            BaseResult.Error(BaseResult.ErrorEntity(0, e.message))
        }
    }
}
