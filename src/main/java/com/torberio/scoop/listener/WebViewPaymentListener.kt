/*
 * Callbacks reporting a payment web view's page load, authorization and purchase success.
 */
package com.torberio.scoop.listener

interface WebViewPaymentListener {

    fun onLoadFinished()
    fun onPurchaseAuthorized()
    fun onPurchaseSuccess()

}
