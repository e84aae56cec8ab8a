/*
 * Validates in-app payments against the backend, using checkout and purchase records from a local
 * DAO, and fetches order details over the network. validatePayment and loadCheckoutPurchase each
 * look up a checkout and a purchase, then pass both to submitValidation. submitValidation posts
 * them and marks the local checkout validated only after a successful response. Each public call
 * turns a NoInternetException into CancelledResult and any other throwable into ResultState.Error,
 * so callers get a ResultState rather than an exception.
 */
package unnamed

import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity
import com.torberio.scoop.data.local.entity.transaction.PurchaseEntity
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

class PaymentRepositoryImpl @Inject constructor(
        private val networkService: NetworkService,
        private val gson: Gson,
        private val checkoutDao: CheckoutPurchaseDao
) : BillingDataSourceHolder {

    /**
     * Returns true whenever the DAO gives back a non-null result for this token and user.
     */
    override suspend fun acknowledgePurchase(userId: Int, purchaseToken: String): Boolean {
        return checkoutDao.acknowledgePurchase(purchaseToken, userId) != null
    }

    override suspend fun consumePurchase(userId: Int, purchaseToken: String): Boolean {
        return checkoutDao.consumePurchase(purchaseToken, userId) != null
    }


    /**
     * get order detail by order id
     */
    suspend fun fetchOrderById(orderId: Long): ResultState =
            try {
                val response = networkService.getOrderById(orderId)
                // This is read before success is checked. A successful response with no first data
                // item makes the !! below throw, and the catch turns that into an Error.
                val data = response.body()?.data?.firstOrNull()
                if (response.isSuccessful) {
                    ResultState.Success(data!!)
                } else {
                    // On failure the error body is parsed as ErrorMessageAndStatusResponse, and
                    // its message is paired with the HTTP status code.
                    val error = gson.fromJson(response.errorBody()?.string(), ErrorMessageAndStatusResponse::class.java)
                    ResultState.Error(error.message, response.code())
                }
            } catch (e: Throwable) {
                // Testing the type inside one catch gives the same outcome as the separate catch
                // blocks used in the other methods.
                if (e is NoInternetException) CancelledResult
                else ResultState.Error(e.message.toString())
            }


    /**
     * load from local storage checkout data by order id
     * then validate payment on backend
     */
    suspend fun loadCheckoutPurchase(orderId: Long, userId: Int): ResultState =
            try {
                val checkout = checkoutDao.getCheckoutOrderById(orderId, userId)
                // Unlike validatePayment, this finds the purchase by order id and passes the user
                // id as a string.
                val purchase = checkoutDao.getSinglePurchase(orderId, userId.toString())
                when {
                    checkout == null -> {
                        throw IllegalStateException("No Checkout found in Local DB")
                    }
                    purchase == null -> {
                        throw IllegalStateException("No Purchase found in Local DB")
                    }
                    else -> {
                        submitValidation(checkout, purchase, orderId, userId)
                    }
                }
            } catch (e: NoInternetException) {
                CancelledResult
            } catch (e: Throwable) {
                ResultState.Error(e.message ?: "")
            }

    override suspend fun broadcastPaymentAnalytic(
            payment: PaymentAnalytic,
            userId: Int
    ): Result<Any> = coroutineScope {
        Result.success(true)
    }

    /**
     * get required objects from local db then validate payment
     */
    override suspend fun validatePayment(
            validatePaymentBody: ValidatePaymentBody?,
            orderId: Long?,
            purchaseToken: String?,
            userId: Int
    ): ResultState {
        return try {
            // Fields from validatePaymentBody take precedence over the separate arguments. With a
            // body whose orderId is 7 and an orderId argument of 9, order 7 is used; the argument
            // applies only when the body or its field is null.
            val orderLocal = validatePaymentBody?.orderId ?: orderId
            ?: throw IllegalStateException("orderId is null")
            val token = validatePaymentBody?.purchaseToken ?: purchaseToken
            ?: throw IllegalStateException("purchase token is null")
            val checkout = checkoutDao.getCheckoutOrderById(orderLocal, userId)
            // Here the purchase is found by its token rather than by order id.
            val purchase = checkoutDao.getPurchaseByPurchaseToken(token, userId)
            when {
                checkout == null -> throw IllegalStateException("No Checkout found in Local DB")
                purchase == null -> throw IllegalStateException("No Purchase found in Local DB")
                else -> submitValidation(checkout, purchase, orderLocal, userId)
            }
        } catch (e: NoInternetException) {
            CancelledResult
        } catch (e: Throwable) {
            ResultState.Error(e.message ?: "")
        }

    }

    /**
     * collect all required data to perform validation call on backend
     */
    suspend fun submitValidation(
            checkout: CheckoutEntity,
            purchase: PurchaseEntity,
            orderId: Long,
            userId: Int
    ): ResultState {
        // The checkout supplies the payload, product and ids, and the purchase supplies the token
        // and its own order id, which is sent as an empty string when null.
        val request = ValidatePaymentBody(
                purchaseToken = purchase.purchaseToken,
                developerPayload = checkout.developerPayload,
                productId = checkout.productSku,
                orderIdGoogle = purchase.orderId ?: "",
                orderId = checkout.orderId,
                paymentId = checkout.paymentId,
                userId = checkout.userId
        )

        val wrapper = networkService.postValidateGooglePayment(request)
        return if (wrapper.isSuccessful) {
            // The local checkout is marked validated only once the backend accepts the request.
            // Exceptions thrown here reach the caller's catch blocks.
            checkoutDao.validateCheckout(orderId, userId)
            ResultState.Success(wrapper.body())
        } else {
            val error = gson.fromJson(wrapper.errorBody()?.string(), ErrorMessageAndStatusResponse::class.java)
            ResultState.Error(error.message, wrapper.code())
        }
    }
}
