/*
 * Sends a license check with a new random nonce to the custom or default endpoint, then parses the
 * reply. A null parse result or any Exception becomes a failed Result instead of being thrown.
 */
package unnamed

import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import kotlin.random.nextUBytes

@OptIn(ExperimentalUnsignedTypes::class)
class SignedRequestLambda(
    private val repository: RequestSigner,
    private val request: LicenseCheckRequest,
) {
     suspend operator fun invoke(): Result<LicenseResponse> {
         try {
                // The 16 bytes come from SecureRandom. The same nonce goes into both the request
                // and the parse, which ties the reply to this call.
                val nonce = SecureRandom().asKotlinRandom().nextUBytes(16).asByteArray()
                val baseUrl = ApiConstants.BASE_URL
                val servicePath = ApiConstants.servicePath
                val defaultEndpoint = "$baseUrl/$servicePath"
                val customEndpoint = repository.endpoint
                // A custom endpoint replaces the default one and gets the service path passed separately
                val endpoint = customEndpoint ?: defaultEndpoint
                val path = if (customEndpoint != null) servicePath else null
                val body = repository.buildLicenseRequest(request, nonce)
                val text = repository.config.post(endpoint, body, path)
                val result = repository.parseLicenseResponse(text, nonce)
                // A null parse result becomes a failure with the plain message.
                return if(result == null) kotlin.Result.failure(Exception("Call failed")) else kotlin.Result.success(result)
            } catch (e: Exception) {
                // The exception text is added to the message, but the exception is not kept as a
                // cause, so its type and stack trace are lost.
                return kotlin.Result.failure(Exception("Call failed $e"))
            }
    }
}
