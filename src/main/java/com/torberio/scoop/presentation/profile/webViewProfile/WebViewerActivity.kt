/*
 * Shows one profile help or policy page in a WebView, chosen by a ProfileSubMenu passed in the
 * launching intent. Callers go through start, which stores the menu under the "subMenu" extra.
 * onCreate reads that extra back, puts the matching string resource in the layout's title view and
 * loads the matching remote page or bundled asset. The action bar's own title is blanked, so only
 * the layout's title view shows text.
 */
package com.torberio.scoop.presentation.profile.webViewProfile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import com.torberio.scoop.databinding.ActivityWebViewProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.IntentBundleExtras
import unnamed.ProfileSubMenu
import unnamed.ProfileWebChromeClient
import unnamed.ProfileWebViewClient
import unnamed.StringResources
import unnamed.emptyString

@AndroidEntryPoint
class WebViewerActivity : Hilt_WebViewerActivity() {
    companion object {

        /**
         * The enum is written as a Parcelable, so it must be read back under the same "subMenu"
         * key that onCreate uses.
         */
        @JvmStatic
        fun start(context: Context, subMenu: ProfileSubMenu) {
            val intent = Intent(context, WebViewerActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("subMenu", subMenu)
            return context.startActivity(intent.putExtras(bundle))
        }
    }

    /**
     * Inflated on first access in onCreate; the lazy then hands the same binding to every later
     * use.
     */
    private val binding: Lazy<ActivityWebViewProfileBinding> = lazy {
        ActivityWebViewProfileBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        setSupportActionBar(binding.value.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = emptyString()
        }
        with(binding.value) {
            // Both clients are built around this binding, and the page client also receives the
            // activity.
            webView.webViewClient = ProfileWebViewClient(this, this@WebViewerActivity)
            webView.webChromeClient = ProfileWebChromeClient(this)
            // JavaScript is on for every page loaded below, including the bundled asset.
            webView.settings.javaScriptEnabled = true
            webView.invokeZoomPicker()
            webView.isVerticalScrollBarEnabled = true
            // API 34 and above read the extra through the helper. Older versions use the untyped
            // getParcelableExtra with a safe cast, so a value of the wrong type becomes null. A
            // missing or unreadable extra falls back to ABOUT_US.
            val subMenu = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> IntentBundleExtras.getSubMenuExtra(
                    intent
                )
                else -> (intent.getParcelableExtra<Parcelable>("subMenu") as? ProfileSubMenu)
            }?: ProfileSubMenu.ABOUT_US
            when (subMenu) {
                ProfileSubMenu.TNC -> {
                    tvToolbarTitle.text = getString(StringResources.text_terms_and_condition)
                    webView.loadUrl("https://reader.example/id/ketentuan/android")
                }

                ProfileSubMenu.PRIVACY_POLICY -> {
                    tvToolbarTitle.text = getString(StringResources.text_privacy_policy)
                    // Only this case loads a page packaged in the app's assets; the others fetch
                    // remote pages.
                    webView.loadUrl("file:///android_asset/webAssets/privacyPolicy/PrivacyPolicy.html")
                }

                ProfileSubMenu.FAQ -> {
                    tvToolbarTitle.text = getString(StringResources.text_faq)
                    webView.loadUrl("https://reader.example/id/faq/android")
                }

                ProfileSubMenu.COUPON_ACTIVATION_GUIDE -> {
                    tvToolbarTitle.text = getString(StringResources.menu_coupon_activation_guide)
                    webView.loadUrl("https://reader.example/id/coupon-redeem-tutorial")
                }

                ProfileSubMenu.ABOUT_US -> {
                    tvToolbarTitle.text = getString(StringResources.text_about_gramedia)
                    webView.loadUrl("https://reader.example/id/app/android/tentang")
                }

                ProfileSubMenu.SHOPPING -> {
                    tvToolbarTitle.text = getString(StringResources.menu_shopping)
                    webView.loadUrl("https://reader.example/id/app/android/belanja")
                }

                ProfileSubMenu.PAYMENT -> {
                    tvToolbarTitle.text = getString(StringResources.menu_payment)
                    webView.loadUrl("https://reader.example/id/app/android/pembayaran")
                }

                else -> {
                    // Any other menu value only gets the app name as its title and loads no page.
                    tvToolbarTitle.text = getString(StringResources.app_name)
                }
            }
        }
    }


    /**
     * Up behaves like the back button, and the call still returns super's result for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
