package com.torberio.scoop.util

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torberio.scoop.listener.WebViewPaymentListener

/**
 * Follows a card's 3-D Secure page and reports the card authorized when the bank redirects to the
 * callback page with status code 200.
 */
class MidtransWebViewClient(
    private val listener: WebViewPaymentListener
) : WebViewClient() {

    private var reported = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val uri = url?.let(Uri::parse) ?: return
        if (!reported && uri.path.orEmpty().contains("callback") &&
            uri.getQueryParameter("status_code") == "200"
        ) {
            reported = true
            listener.onPurchaseAuthorized()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.onLoadFinished()
    }
}
