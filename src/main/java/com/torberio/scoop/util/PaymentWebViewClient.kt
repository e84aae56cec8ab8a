package com.torberio.scoop.util

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torberio.scoop.listener.WebViewPaymentListener

/**
 * Follows a payment page (e-wallet, virtual account) and reports success once the gateway sends
 * the browser to the order's success page.
 */
class PaymentWebViewClient(
    private val successUrl: String,
    private val listener: WebViewPaymentListener
) : WebViewClient() {

    private var reported = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (!reported && successUrl.isNotEmpty() && url?.startsWith(successUrl) == true) {
            reported = true
            listener.onPurchaseSuccess()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.onLoadFinished()
    }
}
