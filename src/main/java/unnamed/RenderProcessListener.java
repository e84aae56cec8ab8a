/*
 * Passes WebView render process responsiveness changes from the platform client to a
 * RenderProcessCallback.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

public class RenderProcessListener extends WebViewRenderProcessClient
{
    public final RenderProcessCallback listener;
    
    public RenderProcessListener(final RenderProcessCallback listener) {
        this.listener = listener;
    }
    
    public final void onRenderProcessResponsive(final WebView webView, final WebViewRenderProcess webViewRenderProcess) {
        // Wraps the framework process object before notifying. The listener is called without it,
        // so it learns only whether the process became responsive or unresponsive.
        RenderProcessWrapper.forFrameworkObject(webViewRenderProcess);
        this.listener.onResponsive();
    }
    
    public final void onRenderProcessUnresponsive(final WebView webView, final WebViewRenderProcess webViewRenderProcess) {
        RenderProcessWrapper.forFrameworkObject(webViewRenderProcess);
        this.listener.onUnresponsive();
    }
}
