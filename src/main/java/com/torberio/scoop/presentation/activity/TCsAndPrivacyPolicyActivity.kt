/*
 * Shows either the terms and conditions or the privacy policy in a WebView, chosen by the
 * "pref.TCsAndPrivacyPolicy" string extra. The value "terms" selects terms and conditions; any
 * other value, including a missing extra, selects the privacy policy. The same check picks the
 * toolbar title, the analytics screen name and the URL. A progress bar stays visible until the
 * WebView reports that the page has finished loading.
 */
package com.torberio.scoop.presentation.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity

class TCsAndPrivacyPolicyActivity : BaseActivity() {
    /**
     * Read lazily on first use, after the intent is available; a missing extra becomes "", which
     * falls into the privacy policy branch everywhere.
     */
    private val type: String by lazy { intent?.getStringExtra("pref.TCsAndPrivacyPolicy") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_condition_and_privacy_policy)
        loadView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on creation, e.g. "<terms title> Page" when type is
        // "terms".
        val screenName = if (type == "terms") {
            String.format(
                "%s Page",
                getString(R.string.scoop_general_terms_and_conditions_text)
            )
        } else {
            String.format(
                "%s Page",
                getString(R.string.scoop_general_privacy_policy_text)
            )
        }
        sendAnalyticScreen(screenName)
    }

    private fun loadView() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(
                if (type == "terms") R.string.scoop_general_terms_and_conditions_text
                else R.string.scoop_general_privacy_policy_text
            )
        }

        findViewById<WebView>(R.id.web_view)?.run {
            this.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Qualified with the activity because inside run the receiver is the WebView,
                    // so an unqualified findViewById would search only the WebView's own children.
                    this@TCsAndPrivacyPolicyActivity.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                }
            }
            this.loadUrl(
                if (type == "terms") getString(R.string.scoop_url_terms_and_conditions)
                else getString(R.string.scoop_url_privacy_policy)
            )
        }
    }

    @Suppress("DEPRECATION") override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the back navigation so the closing transition uses the fade animations.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button goes through onBackPressed, so it gets the same fade
            // transition.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
