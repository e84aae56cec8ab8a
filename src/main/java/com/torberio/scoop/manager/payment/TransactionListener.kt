/*
 * Callbacks through which a payment transaction reports its start, its card checkout, token or
 * external page step, and its success, failure or pending result.
 */
package com.torberio.scoop.manager.payment

interface TransactionListener {

    fun onPreExecuteTransaction()

    fun onCheckoutUsingCreditCard(ccTokenId: Int, checkoutPage: Int)

    fun onGenerateCreditCardToken(url: String?)

    fun onConfirmExternalPage(confirmUrl: String, successUrl: String)

    fun onTransactionSuccess()

    fun onTransactionFailed(message: String?)

    fun onTransactionPending()
}
