package com.torberio.scoop.data.repository

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.requestApi
import com.torberio.scoop.application.requestApiAsync
import com.torberio.scoop.data.remote.model.payment.PaymentToken
import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.data.remote.network.ResponseApi
import com.torberio.scoop.model.util.EmptyContentSuccessResponse
import com.midtrans.sdk.corekit.callback.CardTokenCallback
import com.midtrans.sdk.corekit.core.MidtransSDK
import com.midtrans.sdk.corekit.models.CardTokenRequest
import com.midtrans.sdk.corekit.models.TokenDetailsResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class CreditCardRepository @Inject constructor(
        private val apiService: ApiService
){

    companion object {
        /**
         * Gateway name sent to the server when fetching saved tokens.
         */
        private const val CREDIT_CARD_GATEWAY = "veritrans"
    }

    /**
     * this instance used for get card token from midtrans
     * with CardTokenRequest instance.
     */
    private val midtransSDK : MidtransSDK by lazy {
        MidtransSDK.getInstance()
    }


    /**
     * Request api to get the saved payment token from server.
     *
     * @param userId  user id of current logged user
     *
     */
    suspend fun requestSavedToken(userId: Int) : ResponseApi<Response<PaymentToken>> {
        // Unlike requestDeleteToken, this goes through requestApiAsync and keeps the Retrofit
        // Response inside ResponseApi.
        return requestApiAsync {
            apiService.requestPaymentToken(
                    "scoopcor/api/v1",
                    userId,
                    CREDIT_CARD_GATEWAY,
                    true
            )
        }
    }

    /**
     * Delete the saved payment token in server by sending api request
     * to the server.
     *
     * @param maskedCardNumber  masked number of the card whose token is deleted
     */
    suspend fun requestDeleteToken(maskedCardNumber : String) : ResponseApi<EmptyContentSuccessResponse> {
        return requestApi {
            apiService.deletePaymentToken(
                    "scoopcor/api/v1",
                    maskedCardNumber
            )
        }
    }


    /**
     * Request a credit card token from midtrans api with its SDK
     *
     * @param cardTokenRequest  request card parameter
     *
     */
    fun requestPaymentToken(cardTokenRequest: CardTokenRequest, listener: TokenListener) {
        midtransSDK.getCardToken(cardTokenRequest, object : CardTokenCallback {
            override fun onSuccess(tokenDetailsResponse: TokenDetailsResponse?) {
                // A null success response is still reported as success, with an empty
                // TokenDetailsResponse, so the listener never receives null.
                if (tokenDetailsResponse != null) {
                    listener.onRequestTokenSuccess(tokenDetailsResponse)
                } else listener.onRequestTokenSuccess(TokenDetailsResponse())
            }

            override fun onFailure(tokenDetailsResponse: TokenDetailsResponse?, errorMessage: String?) {
                // A null error message is passed on as an empty string. The failure
                // TokenDetailsResponse is dropped.
                if (errorMessage != null) {
                    listener.onRequestTokenFailed(errorMessage)
                } else listener.onRequestTokenFailed("")
            }

            // Any thrown error is reported through onRequestTokenFailed with the network-error
            // title text, not through onRequestTokenError.
            override fun onError(throwable: Throwable?) {
                listener.onRequestTokenFailed(
                        AppDelegate.getContext().getString(R.string.scoop_dialog_network_error_title_text)
                )
            }
        })
    }



    /**
     * Callbacks for requestPaymentToken. This repository only ever calls onRequestTokenSuccess and
     * onRequestTokenFailed.
     */
    interface TokenListener {
        fun onRequestTokenSuccess(tokenDetailsResponse: TokenDetailsResponse)
        fun onRequestTokenFailed(message : String)
        fun onRequestTokenError()
    }
}
