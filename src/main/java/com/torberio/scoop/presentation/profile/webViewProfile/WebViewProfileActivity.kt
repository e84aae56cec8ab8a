/*
 * Shows one of four bundled HTML pages in a WebView, picked by the string extra stored under
 * KEY_INTENT_WEB_VIEW_PROFILE. The extra is matched against localized resource strings, and the
 * matching text also becomes the toolbar title. onCreate inflates the binding, sets it as content,
 * and then initView configures the toolbar and chooses the page. An extra that matches none of the
 * four shows the app name as the title and loads no page.
 */
package com.torberio.scoop.presentation.profile.webViewProfile

import android.os.Bundle
import android.view.MenuItem
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityWebViewProfileBinding
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewProfileActivity : Hilt_WebViewProfileActivity() {
    companion object {
        /**
         * Senders must pass the exact text of one of the four resource strings, in the same
         * locale, because initView matches by string equality.
         */
        const val KEY_INTENT_WEB_VIEW_PROFILE: String = "key_intent_web_view_profile"
    }

    private val binding: ActivityWebViewProfileBinding by lazy {
        ActivityWebViewProfileBinding.inflate(layoutInflater)
    }

    /**
     * This is lazy, so the intent is read on first use in initView; a missing intent or extra
     * falls back to emptyString().
     */
    private val intentExtra by lazy {
        intent?.getStringExtra(KEY_INTENT_WEB_VIEW_PROFILE) ?: emptyString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set as content before initView runs, because initView installs
        // binding.toolbar as the action bar.
        setContentView(binding.root)
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow goes through the back dispatcher so registered back callbacks still
            // run; the method returns super's result rather than true.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                title = emptyString()
            }

            webView.invokeZoomPicker()
            webView.setVerticalScrollBarEnabled(true)

            // For example, if the extra equals getString(R.string.text_faq), that text becomes the
            // title and FAQ.html loads from assets.
            when (intentExtra) {
                getString(R.string.text_terms_and_condition) -> {
                    tvToolbarTitle.text = getString(R.string.text_terms_and_condition)
                    webView.loadUrl("file:///android_asset/webAssets/termsAndConditions/TermsAndCondition.html")
                }
                getString(R.string.text_privacy_policy) -> {
                    tvToolbarTitle.text = getString(R.string.text_privacy_policy)
                    webView.loadUrl("file:///android_asset/webAssets/privacyPolicy/PrivacyPolicy.html")
                }
                getString(R.string.text_faq) -> {
                    tvToolbarTitle.text = getString(R.string.text_faq)
                    webView.loadUrl("file:///android_asset/webAssets/helpCenter/FAQ.html")
                }
                getString(R.string.text_about_gramedia) -> {
                    tvToolbarTitle.text = getString(R.string.text_about_gramedia)
                    webView.loadUrl("file:///android_asset/webAssets/aboutMe/AboutMe.html")
                }
                else -> tvToolbarTitle.text = getString(R.string.app_name)
            }
        }
    }
}
