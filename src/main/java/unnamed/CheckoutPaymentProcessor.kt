/*
 * Runs one checkout payment: takes a numeric id from the tag of the holder's tagged message and
 * marks the checkout task started in a concurrent job. It then posts the payment and, on success,
 * records it as in process and waits for that job. An unsuccessful response yields
 * ResultState.Error from the parsed error body, NoInternetException yields CancelledResult, and
 * cancellation is rethrown.
 */
package unnamed

import com.torberio.scoop.data.remote.requestBody.payment.processPayment.CheckoutPlatformProcessPaymentBody
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckoutPaymentProcessor(private val settings: CoroutineScopeHolder, private val repository: PaymentRepositoryImpl, private val purchaseType: Int) {

    suspend operator fun invoke(scope: CoroutineScope): ResultState = try {

        // A null message or tag, or a non-numeric tag, throws here and becomes ResultState.Error
        // below.
        val id = checkNotNull(settings.taggedMessage()?.tag).toLong()

        val job = scope.launch {
            repository.checkoutDao.updateCheckoutTaskStatus(CheckoutState.STARTED, settings)
        }

        val resp = repository.networkService.postCheckoutPlatformProcessPayment(CheckoutPlatformProcessPaymentBody(id))

        val data = resp.data
        val meta = resp.meta


        if (!meta.isSuccessful) {
            val error = repository.gson.fromJson(resp.body?.string(), ErrorMessageAndStatusResponse::class.java)
            return ResultState.Error(error.message, meta.statusCode)
        }

        repository.checkoutDao.paymentInProcessCheckout(id, purchaseType)

        // The success result is returned only after the started status has been written.
        job.join()


        ResultState.Success(data!!)
    } catch (c: Throwable) {
        // Rethrowing lets the caller's cancellation propagate instead of becoming an error result.
        if (c is CancellationException) throw c
        else if (c is NoInternetException) CancelledResult
        else ResultState.Error(c.message.toString())
    }


}
