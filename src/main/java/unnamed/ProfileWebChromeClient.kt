package unnamed

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.torberio.scoop.databinding.ActivityWebViewProfileBinding

/**
 * The chrome client of WebViewerActivity: reports the load progress on the page's progress bar,
 * which stays visible until the page is complete.
 */
class ProfileWebChromeClient(private val binding: ActivityWebViewProfileBinding) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        binding.progressBar.progress = newProgress
        binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}
