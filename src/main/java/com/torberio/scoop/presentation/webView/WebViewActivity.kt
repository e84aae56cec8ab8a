/*
 * Shows a web page in a WebView under a toolbar whose title comes from the launching intent. The
 * title and URL are read lazily from two intent extras, each defaulting to an empty string. Both
 * onCreate branches end in loadView, which sets up the action bar, enables JavaScript and DOM
 * storage, and hides the progress bar when a page finishes loading. Up navigation and back both
 * close the screen with a fade transition.
 */
package com.torberio.scoop.presentation.webView

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity

class WebViewActivity : BaseActivity() {

    /**
     * Evaluated on first access, which happens in onCreate after the intent is set; a missing
     * extra yields an empty string.
     */
    private val activityTitle: String by lazy {
        var result = ""
        intent?.let {
            it.getStringExtra("pref.webview.activitytitle")?.let { res ->
                result = res
            }
        }
        return@lazy result
    }
    private val payloadUrl: String by lazy {
        var result = ""
        intent?.let {
            it.getStringExtra("pref.webview.payloadurl")?.let { res ->
                result = res
            }
        }
        return@lazy result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // A non-blank URL goes through handleDeepLink, which only forwards to loadView, so both
        // branches load the page the same way.
        if (payloadUrl.isNotBlank()) {
            handleDeepLink(activityTitle, payloadUrl)
        } else {
            loadView(activityTitle, payloadUrl)
        }
    }

    private fun loadView(toolbarTitle: String, href: String) {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.title = toolbarTitle
        }

        findViewById<WebView>(R.id.webView)?.let {
            val webSettings = it.settings
            webSettings.domStorageEnabled = true
            webSettings.javaScriptEnabled = true
            // Overview mode with a wide viewport fits the page's width to the screen.
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.GONE
                }
            }
            it.loadUrl(href)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super, so the fade replaces the default transition of the finishing
        // activity.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) button is handled as back; the event still goes to super, and its result
        // is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleDeepLink(title: String, url: String) {
        loadView(title, url)
    }
}
