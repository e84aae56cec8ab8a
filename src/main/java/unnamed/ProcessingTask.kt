package unnamed

import com.google.gson.JsonParser
import com.torberio.scoop.data.request.ReferralCodeRequest
import javax.inject.Inject

/**
 * Checks a referral code of the store (the check-referral-store-code use case): an accepted code
 * gives ValidationSuccess with the code, a refused one ValidationFailure with the server's
 * message, and a failed call ErrorResult.
 */
class ProcessingTask @Inject constructor(
    private val orderServiceHolder: OrderServiceHolder
) {

    suspend operator fun invoke(code: String): ValidationResult = process(code)

    suspend fun process(code: String): ValidationResult =
        try {
            val response = orderServiceHolder.orderService.checkReferralStoreCodes(ReferralCodeRequest(code))
            if (response.isSuccessful) {
                ValidationResult.ValidationSuccess(code)
            } else {
                val body = response.errorBody()?.string().orEmpty()
                val message = runCatching {
                    JsonParser.parseString(body).asJsonObject.get("message")?.asString
                }.getOrNull()
                ValidationResult.ValidationFailure(message ?: response.message())
            }
        } catch (e: Exception) {
            ValidationResult.ErrorResult(e)
        }
}
