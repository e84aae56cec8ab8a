/*
 * WebView visual-state callback whose onComplete never returns normally.
 */
package unnamed;

import android.webkit.WebView;

public final class PageLoadCallback extends WebView.VisualStateCallback {
    @Override
    public final void onComplete(long requestId) {
        throw null;
    }
}
