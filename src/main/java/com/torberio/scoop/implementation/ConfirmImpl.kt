/*
 * Sends a checkout request through the service with the card token, checkout page, payment gateway
 * and order lines, then reports the outcome to the view. A successful response goes to
 * onRedeemSuccess, while both a server error and a transport failure go to onRedeemFailed.
 */
package com.torberio.scoop.implementation

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.cor.ApiCallbackHandler
import com.torberio.scoop.data.remote.model.payment.OrderLine
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.services.CORService
import com.torberio.scoop.view.ConfirmView

import retrofit2.Call

class ConfirmImpl(private val view: ConfirmView, private val service: CORService) {

    fun redeemPromoCode(ccTokenId: Int,
                        checkoutPage: Int,
                        paymentGatewayId: Int,
                        orderLines: MutableList<OrderLine>) {

        service.checkout(ccTokenId,
                checkoutPage,
                paymentGatewayId,
                orderLines, object : ApiCallbackHandler<PurchaseResponse> {
            override fun onPreExecute() {
            }

            override fun onResponseSuccess(responseCode: Int, response: PurchaseResponse?) {
                view.onRedeemSuccess(response)
            }

            override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage) {
                // A server-side error passes the user message from the failure body straight to
                // the view.
                view.onRedeemFailed(response.userMessage)
            }

            override fun onFailure(call: Call<*>?, throwable: Throwable) {
                // A transport failure has no server message, so the view gets the generic
                // no-connection string from resources instead.
                view.onRedeemFailed(AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection))
            }

        })
    }
}
