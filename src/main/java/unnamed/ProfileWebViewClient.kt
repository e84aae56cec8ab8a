package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torberio.scoop.databinding.ActivityWebViewProfileBinding

/**
 * The web client of WebViewerActivity: shows the page's progress bar while a page loads and hides
 * it when the load ends. Web links stay inside the web view; other schemes (mail, phone) are
 * handed to the app that handles them.
 */
class ProfileWebViewClient(
    private val binding: ActivityWebViewProfileBinding,
    private val activity: Activity,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        binding.progressBar.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        return when (url.scheme) {
            "http", "https", "file" -> false
            else -> {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, url))
                } catch (e: ActivityNotFoundException) {
                    // No app handles the link: it is dropped.
                }
                true
            }
        }
    }
}
