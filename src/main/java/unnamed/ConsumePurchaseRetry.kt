/*
 * Consumes one purchase through the Play Billing client, retrying recoverable errors with
 * exponential backoff for up to maxRetries attempts. Each attempt maps the response code through
 * BillingResponse. The result is returned at once on success, already-owned, nonrecoverable or
 * terrible failure.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import kotlin.math.pow
import kotlinx.coroutines.delay
import timber.log.Timber

internal class ConsumePurchaseRetry(
    private val billingClient: BillingClient,
    private val purchaseToken: String?,
    private val maxRetries: Int,
) {
    /**
     * @throws IllegalArgumentException if [purchaseToken] was not set
     */
    internal suspend fun consume(): ConsumeResult {
        // The token is checked before any billing call, so a null token fails without contacting
        // the client.
        val consumeParams = ConsumeParams.newBuilder().apply {
            if (purchaseToken == null)
                throwIllegalArgument("Purchase token must be set")
            else setPurchaseToken(purchaseToken)
        }.build()

        // Attempts are numbered from 1. With maxRetries below one the body never runs, and control
        // falls through to the final throw.
        for (i in (1..maxRetries)) {
            val consumeResult = billingClient.consumePurchase(consumeParams)
            val billingResponse = BillingResponse(consumeResult.billingResult.responseCode)
            when {
                billingResponse.isOk -> {
                    Timber.g("Consume success - token: $purchaseToken")
                    return consumeResult
                }

                billingResponse.canFailGracefully -> {
                    Timber.g("Token $purchaseToken is already owned.")
                    return consumeResult
                }

                // The wait is 500 ms times 2 to the attempt number: 1000 ms after attempt 1, 2000
                // after attempt 2 and 4000 after attempt 3. The wait also happens after the last
                // attempt, before its result is returned.
                billingResponse.isRecoverableError -> {
                    /**
                     * exponential back off in retries
                     */
                    delay(500L * 2.0.pow(i).toLong())
                    if (i < maxRetries) {
                        Timber.r(
                            "Retrying($i) to consume for token $purchaseToken - code: ${consumeResult.billingResult.responseCode}, message: ${consumeResult.billingResult.debugMessage}"
                        )
                    } else {
                        // Once attempts run out, the last recoverable failure is returned rather
                        // than thrown.
                        return consumeResult
                    }
                }

                billingResponse.isNonrecoverableError,
                billingResponse.isTerribleFailure -> {
                    Timber.d(
                        "Failed to consume for token $purchaseToken - code: ${consumeResult.billingResult.responseCode}, message: ${consumeResult.billingResult.debugMessage}"
                    )
                    return consumeResult
                }
            }
        }
        // Reached only if no attempt returned, such as when maxRetries is below one or every
        // response matched none of the branches.
        throwIllegalState("Consumption should not reach this line")
    }
}
