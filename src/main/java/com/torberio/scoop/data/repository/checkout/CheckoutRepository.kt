/*
 * Declares the checkout layer. Offer durations and platform checkout are streamed as flows of
 * ResultState, payment validation and order lookup return a single ResultState, and transaction
 * history is paged. The Google Play part stores a pending checkout record built from order,
 * payment and price details, which can be read back by orderId and userId. It then handles
 * purchases through in-process marking, validation, and consumption or acknowledgement by purchase
 * token.
 */
package com.torberio.scoop.data.repository.checkout

import android.content.Context

import androidx.paging.PagingData

import com.android.billingclient.api.Purchase
import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity
import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.data.remote.responses.common.offer.OffersDuration
import com.torberio.scoop.data.remote.responses.payment.checkout.CheckoutPlatformResponse
import com.torberio.scoop.data.remote.responses.payment.google.ValidatePaymentResponse
import com.torberio.scoop.data.remote.responses.transaction.HistoryTransactionResponse
import com.torberio.scoop.data.remote.responses.wrapper.MessageStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaSingleResponse
import com.torberio.scoop.data.utils.state.common.ResultState

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

/**
 * Repository interface for checkout, Google Play purchases and checkout transactions.
 */
interface CheckoutRepository {
    fun getOfferDuration(packageId: Int): Flow<ResultState<Response<WrapperOuterResponse<OffersDuration>>>>
    fun postCheckoutPlatform(body: CheckoutPlatformBody): Flow<ResultState<Response<WrapperOuterWithMetaSingleResponse<CheckoutPlatformResponse>>>>
    suspend fun validateCheckoutPayment(body: ValidatePaymentBody): ResultState<ValidatePaymentResponse>
    /**
     * Unlike the other calls, this one takes a Context and returns PagingData, so results arrive
     * page by page as the consumer asks for more.
     */
    fun getHistoryTransaction(
        context: Context,
        transactionType: String,
    ): Flow<PagingData<HistoryTransactionResponse>>
    suspend fun getOrderDetail(orderId: Long): ResultState<HistoryTransactionResponse>

    // Google Play / checkout purchase flow
    suspend fun createCheckoutPendingPurchase(
        orderId: Long,
        userId: Int,
        paymentId: Long,
        developerPayload: String,
        productSku: String,
        orderNumber: String,
        offerName: String,
        finalPrice: Double,
    )
    /**
     * The result is nullable, so callers must handle the case where no stored order matches the
     * orderId and userId pair.
     */
    suspend fun getStoredCheckoutOrder(orderId: Long, userId: Int): CheckoutEntity?
    suspend fun markPendingPurchaseInProcess(purchase: Purchase, userId: Int): ResultState<MessageStatusResponse>
    /**
     * Both in-process calls take the Play Billing Purchase object itself. Validation and the final
     * steps below need only its token string.
     */
    suspend fun processCheckoutPaymentInProcess(purchase: Purchase, userId: Int): ResultState<MessageStatusResponse>
    suspend fun validatePendingPurchase(
        checkoutOrderId: Long,
        purchaseToken: String,
        userId: Int,
    ): ResultState<ValidatePaymentResponse>
    /**
     * These Boolean results report only success or failure, with no error detail, unlike the calls
     * that return ResultState.
     */
    suspend fun consumePendingPurchase(purchaseToken: String, userId: Int): Boolean
    suspend fun acknowledgePendingPurchase(purchaseToken: String, userId: Int): Boolean
}
