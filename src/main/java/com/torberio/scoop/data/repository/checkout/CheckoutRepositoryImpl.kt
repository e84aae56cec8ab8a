/*
 * Wraps the checkout network API and a local store of checkout orders and Play Billing purchases,
 * and reports each outcome as a ResultState. Network calls either return cold Flows run on
 * Dispatchers.IO or are suspend functions. A non-success response has its error body parsed into
 * ErrorMessageAndStatusResponse, and that message is reported with the HTTP code.
 * NoInternetException becomes NetworkError, and any other throwable becomes Error.
 * validatePendingPurchase reads the checkout row stored by createCheckoutPendingPurchase and the
 * purchase row stored by markPendingPurchaseInProcess, so it fails with Error unless both of those
 * ran first for the same order id, token and user.
 */
package com.torberio.scoop.data.repository.checkout

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.android.billingclient.api.Purchase
import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity
import com.torberio.scoop.data.local.entity.transaction.CheckoutStatus
import com.torberio.scoop.data.local.entity.transaction.PurchaseEntity
import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody
import com.torberio.scoop.data.remote.requestBody.payment.processPayment.CheckoutPlatformProcessPaymentBody
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.data.remote.responses.common.offer.OffersDuration
import com.torberio.scoop.data.remote.responses.payment.checkout.CheckoutPlatformResponse
import com.torberio.scoop.data.remote.responses.payment.google.ValidatePaymentResponse
import com.torberio.scoop.data.remote.responses.transaction.HistoryTransactionResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.MessageStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaSingleResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.paging.transaction.HistoryTransactionPagingSource
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Gson is used only to decode error bodies from failed responses, and the DAO holds both the
 * checkout rows and the purchase rows.
 */
class CheckoutRepositoryImpl@Inject constructor(
    private val networkService: NetworkService,
    private val gson: Gson,
    private val checkoutPurchaseDao: CheckoutPurchaseDao
): CheckoutRepository {

    /**
     * Cold flow: the request is sent on each collection, and each collection emits exactly one
     * ResultState.
     */
    override fun getOfferDuration(packageId: Int): Flow<ResultState<Response<WrapperOuterResponse<OffersDuration>>>> {
        return flow {

            val response = networkService.getPackageDuration(packageId)
            if (response.isSuccessful){
                emit(ResultState.Success(response))
            }else{
                // OkHttp's ResponseBody.string() consumes the body, so the error text is read once
                // and handed straight to Gson.
                val errorResponse = response.errorBody()
                val exception = gson.fromJson(
                    errorResponse?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                // An exception thrown while reading or parsing the error body is not handled here;
                // the catch operator below turns it into Error.
                emit(ResultState.Error(exception.message, response.code()))
            }

        }.catch { e ->
            if (e is NoInternetException) {
                emit(ResultState.NetworkError)
            } else {
                emit(ResultState.Error(e.message.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same success, error-body and exception mapping as getOfferDuration, but for
     * creating a checkout on the platform.
     */
    override fun postCheckoutPlatform(body: CheckoutPlatformBody): Flow<ResultState<Response<WrapperOuterWithMetaSingleResponse<CheckoutPlatformResponse>>>> {
        return flow{
            val response = networkService.postCheckoutPlatform(body)
            if (response.isSuccessful){
                emit(ResultState.Success(response))
            }else{
                val errorResponse = response.errorBody()
                val exception = gson.fromJson(
                    errorResponse?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                emit(ResultState.Error(exception.message, response.code()))
            }
        }.catch { e ->
            if (e is NoInternetException) {
                emit(ResultState.NetworkError)
            } else {
                emit(ResultState.Error(e.message.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun getHistoryTransaction(context: Context, transactionType: String): Flow<PagingData<HistoryTransactionResponse>> {
        // Pages hold 10 items, and initialKey 1 makes the first load request page 1 from the
        // paging source.
        val pagingConfig = PagingConfig(pageSize = 10, enablePlaceholders = true)
        val pager = Pager(
            config = pagingConfig,
            initialKey = 1
        ) {
            // Pager calls this factory for every new generation of data, so each refresh or
            // invalidation gets a fresh paging source.
            HistoryTransactionPagingSource(context,networkService, transactionType)
        }
        return pager.flow
    }

    /**
     * Sends only the order id to the platform and touches no local rows. Success also requires a
     * non-null body; otherwise the call is treated as a failure and the error body is parsed.
     */
    override suspend fun processCheckoutPaymentInProcess(
        purchase: Purchase,
        userId: Int
    ): ResultState<MessageStatusResponse> = coroutineScope{
        try{
            // The obfuscated account id carries the checkout order id
            val checkoutOrderId = checkNotNull(purchase.accountIdentifiers?.obfuscatedAccountId).toLong()
            val response = networkService.postCheckoutPlatformProcessPayment(
                CheckoutPlatformProcessPaymentBody(checkoutOrderId)
            )
            val body = response.body()
            if (response.isSuccessful && body != null){
                ResultState.Success(body)
            }else{
                val errorResponse = response.errorBody()
                val exception = gson.fromJson(
                    errorResponse?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                ResultState.Error(exception.message, response.code())
            }
        }catch (e: Throwable){
            if (e is NoInternetException) {
                ResultState.NetworkError
            } else {
                ResultState.Error(e.message.toString())
            }
        }
    }

    /**
     * Success passes response.body() through without a null check. orEmpty reports a missing
     * exception message as an empty string, whereas the toString used elsewhere would give the
     * text "null".
     */
    override suspend fun validateCheckoutPayment(
        body: ValidatePaymentBody
    ): ResultState<ValidatePaymentResponse>{
        try {
            val response = networkService.postValidateGooglePayment(body)
            if(response.isSuccessful){
                return ResultState.Success(response.body())
            }else{
                val errorResponse = response.errorBody()
                val exception = gson.fromJson(
                    errorResponse?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                return ResultState.Error(exception.message, response.code())
            }
        }catch (e: NoInternetException){
            return ResultState.NetworkError
        }catch (e: Throwable){
            return ResultState.Error(e.message.orEmpty())
        }
    }

    /**
     * Every new checkout row starts in the Created status. Because the DAO call is an upsert,
     * calling this again for an existing row writes over it.
     */
    override suspend fun createCheckoutPendingPurchase(
        orderId: Long,
        userId: Int,
        paymentId: Long,
        developerPayload: String,
        productSku: String,
        orderNumber: String,
        offerName: String,
        finalPrice: Double
    ){
        val checkoutEntity = CheckoutEntity(
            orderId = orderId,
            userId = userId,
            paymentId = paymentId,
            developerPayload = developerPayload,
            productSku = productSku,
            orderNumber = orderNumber,
            checkoutStatus = CheckoutStatus.Created,
            offerName = offerName,
            finalPrice = finalPrice
        )
        checkoutPurchaseDao.upsertCheckout(checkoutEntity)
    }

    /**
     * Saves the Play purchase locally while the process-payment request is in flight. It marks the
     * local checkout as in process only after the server accepts.
     */
    override suspend fun markPendingPurchaseInProcess(
        purchase: Purchase,
        userId: Int
    ): ResultState<MessageStatusResponse> = coroutineScope{
        try {
            // The obfuscated account id carries the checkout order id
            val checkoutOrderId = checkNotNull(purchase.accountIdentifiers?.obfuscatedAccountId).toLong()
            // The save runs as a child of coroutineScope, so the function does not return on
            // either branch until this child has finished.
            val upsertPurchase = launch {
                val purchaseToken = purchase.purchaseToken
                val purchaseEntity = PurchaseEntity(
                    purchaseToken = purchaseToken,
                    productId = purchase.products.first(),
                    accountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: "",
                    profileId = purchase.accountIdentifiers?.obfuscatedProfileId ?: "",
                    purchaseTime = purchase.purchaseTime,
                    purchaseState = purchase.purchaseState,
                    orderId = purchase.orderId
                )
                checkoutPurchaseDao.upsertPurchase(purchaseEntity)
            }
            val response = networkService.postCheckoutPlatformProcessPayment(
                CheckoutPlatformProcessPaymentBody(checkoutOrderId)
            )
            val body = response.body()

            // On failure the checkout row keeps its earlier status, but the purchase row written
            // by the child coroutine is still saved.
            if (response.isSuccessful){
                checkoutPurchaseDao.paymentInProcessCheckout(checkoutOrderId,userId)
                // The join makes sure the purchase row exists before Success is reported, because
                // validatePendingPurchase looks that row up by token.
                upsertPurchase.join()
                // If a successful response has no body, !! throws; the catch below then turns that
                // into Error even though the checkout was already marked.
                ResultState.Success(body!!)
            }else{
                val errorResponse = response.errorBody()
                val exception = gson.fromJson(
                    errorResponse?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                ResultState.Error(exception.message, response.code())
            }

        }catch (e: Throwable){
            if (e is NoInternetException) {
                ResultState.NetworkError
            } else {
                ResultState.Error(e.message.toString())
            }
        }
    }

    override suspend fun acknowledgePendingPurchase(purchaseToken: String, userId: Int): Boolean {
        // The result is true only when the DAO returns a non-null value for this token and user.
        val purchaseEntity = checkoutPurchaseDao.acknowledgePurchase(purchaseToken,userId)
        return if (purchaseEntity != null) true else false
    }

    override suspend fun consumePendingPurchase(purchaseToken: String, userId: Int): Boolean {
        // Works the same way as acknowledgePendingPurchase, but uses the DAO's consume call.
        val purchaseEntity = checkoutPurchaseDao.consumePurchase(purchaseToken,userId)
        return if (purchaseEntity != null) true else false
    }

    override suspend fun validatePendingPurchase(
        checkoutOrderId: Long,
        purchaseToken: String,
        userId: Int
    ): ResultState<ValidatePaymentResponse> {
        try{
            // Both lookups run before either is checked. A missing row throws
            // IllegalStateException, which the catch below returns as Error carrying that message.
            val checkoutOrder = checkoutPurchaseDao.getCheckoutOrderById(checkoutOrderId, userId)
            val purchase = checkoutPurchaseDao.getPurchaseByPurchaseToken(purchaseToken, userId)
            if (checkoutOrder == null) throw IllegalStateException("No Checkout found in Local DB")
            if (purchase == null) throw IllegalStateException("No Purchase found in Local DB")
            // The validation request is built entirely from stored rows. A purchase with no Play
            // order id sends an empty string in its place.
            val body = ValidatePaymentBody(
                purchase.purchaseToken,
                checkoutOrder.developerPayload,
                checkoutOrder.productSku,
                purchase.orderId ?: "",
                checkoutOrder.orderId,
                checkoutOrder.paymentId,
                checkoutOrder.userId,
            )
            val response = networkService.postValidateGooglePayment(body)
            if (response.isSuccessful){
                // The checkout is marked validated only after the server accepts; an error
                // response or exception leaves its status unchanged.
                checkoutPurchaseDao.validateCheckout(checkoutOrderId,userId)
                return ResultState.Success(response.body())
            }else{
                val errorResponse = response.errorBody()
                val exception = gson.fromJson(
                    errorResponse?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                return ResultState.Error(exception.message, response.code())
            }
        }catch (e: NoInternetException){
            return ResultState.NetworkError
        }catch (e: Throwable){
            return ResultState.Error(e.message.orEmpty())
        }
    }

    override suspend fun getStoredCheckoutOrder(
        orderId: Long,
        userId: Int
    ): CheckoutEntity? {
        // Reads the local row without changing it, and returns null when no row matches this order
        // and user.
        return checkoutPurchaseDao.getCheckoutOrderById(orderId,userId)
    }

    override suspend fun getOrderDetail(orderId: Long): ResultState<HistoryTransactionResponse> {
        try {
            val response = networkService.getOrderById(orderId)
            // Only the first element of data is used, and it is computed before the status is
            // checked. On a successful response with an empty or missing list, the !! below
            // throws, and the catch turns that into Error.
            val body = response.body()?.data?.firstOrNull()
            return if (response.isSuccessful){
                ResultState.Success(body!!)
            }else{
                val errorResponse = response.errorBody()
                val exception = gson.fromJson(
                    errorResponse?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                ResultState.Error(exception.message, response.code())
            }
        }catch (e: Throwable){
            return if (e is NoInternetException) {
                ResultState.NetworkError
            } else {
                ResultState.Error(e.message.toString())
            }
        }
    }
}
