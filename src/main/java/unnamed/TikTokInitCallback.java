/*
 * Handles the business SDK's init result: both outcomes log under the same tag, and success also
 * reports the login through BaseApp when the session is already logged in.
 */
package unnamed;

import com.torberio.scoop.BaseApp;
import com.tiktok.TikTokBusinessSdk;

import timber.log.Timber;

public final class TikTokInitCallback implements TikTokBusinessSdk.TTInitCallback {
    public final BaseApp app;

    public TikTokInitCallback(BaseApp baseApp) {
        this.app = baseApp;
    }

    @Override
    public final void fail(int code, String msg) {
        Timber.Forest tree = Timber.Forest;
        tree.tag("tiktokSdk");
        tree.d(code + ", " + msg);
    }

    @Override
    public final void success() {
        Timber.Forest tree = Timber.Forest;
        tree.tag("tiktokSdk");
        tree.d("success init");
        BaseApp baseApp = this.app;
        // A login that happens after this callback is not reported here.
        if (baseApp.getSession().isLoggedIn()) {
            BaseApp._access$trackTiktokLogin(baseApp);
        }
    }
}
