/*
 * Makes one license activation request: it generates a random nonce, posts a usage report built
 * from the request and nonce, and parses the reply with that same nonce. Any thrown Exception or
 * null parse result becomes a failed Result instead of propagating.
 */
package unnamed

import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import kotlin.random.nextUBytes
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalUnsignedTypes::class)
class RequestCallLambda(
    private val params: FullLicenseRequest,
    private val signer: RequestSigner,
) : suspend (CoroutineScope) -> Result<LicenseResponse> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<LicenseResponse> {
        return try {
            // 16 bytes from SecureRandom, passed both to building the report and to parsing the
            // reply.
            val nonce = SecureRandom().asKotlinRandom().nextUBytes(16).asByteArray()
            val endpoint = ApiConstants.BASE_URL + "/" + ApiConstants.ACTIVATE_DEFAULT
            val endpointPass = if (signer.endpoint != null) ApiConstants.ACTIVATE_DEFAULT else null
            val responseBody = signer.config.post(
                signer.endpoint ?: endpoint,
                signer.buildUsageReport(params, nonce), endpointPass
            )
            val response = signer.parseLicenseResponse(responseBody, nonce)
            if (response != null) {
                Result.success(response)
            } else {
                Result.failure(Exception("Call failed"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("Call failed $e"))
        }
    }
}
