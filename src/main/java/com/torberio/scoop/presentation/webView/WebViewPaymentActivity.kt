/*
 * Hosts a payment page in a WebView and reports the outcome to the caller through the activity
 * result. The gateway id, payment URL and success URL come from intent extras, defaulting to 0 or
 * an empty string. The credit-card gateway gets MidtransWebViewClient, and every other id gets
 * PaymentWebViewClient with the success URL. Both clients receive this activity as their
 * WebViewPaymentListener, whose callbacks hide the progress bar on load and finish with RESULT_OK.
 */
package com.torberio.scoop.presentation.webView

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.torberio.scoop.R
import com.torberio.scoop.listener.WebViewPaymentListener
import com.torberio.scoop.util.MidtransWebViewClient
import com.torberio.scoop.util.PaymentGateways
import com.torberio.scoop.util.PaymentWebViewClient

class WebViewPaymentActivity : AppCompatActivity(), WebViewPaymentListener {
    private val paymentGateways: Int by lazy {
        val paymentGatewayId = intent?.getIntExtra("payment_gateway_id", 0) ?: 0
        return@lazy paymentGatewayId
    }
    private val paymentUrl: String by lazy {
        val paymentUrl = intent?.getStringExtra("payment_url") ?: ""
        return@lazy paymentUrl
    }
    private val successUrl: String by lazy {
        val successUrl = intent?.getStringExtra("payment_success_url") ?: ""
        return@lazy successUrl
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_payment)

        findViewById<WebView>(R.id.web_view)?.let {
            val webSettings = it.settings
            webSettings?.javaScriptEnabled = true
            if(paymentGateways == PaymentGateways.CREDIT_CARD.id) {
                it.webViewClient = MidtransWebViewClient(this)
            } else {
                it.webViewClient = PaymentWebViewClient(successUrl, this)
            }
            it.loadUrl(paymentUrl)
        }
    }

    override fun onLoadFinished() {
        findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }
    override fun onPurchaseAuthorized() {
        setResult(Activity.RESULT_OK)
        finish()
    }
    override fun onPurchaseSuccess() {
        // Waits 3000 ms before setting RESULT_OK and finishing, whereas onPurchaseAuthorized does
        // both at once; the no-argument Handler posts to the looper of the calling thread.
        Handler().postDelayed(
            {
                setResult(Activity.RESULT_OK)
                finish()
            },
            3000
        )
    }
}
