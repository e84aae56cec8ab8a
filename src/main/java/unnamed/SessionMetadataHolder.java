/*
 * Returns the session info bundle, fetching it from the controller once and caching it. Each call
 * returns a new Bundle copied from the cache, so adding or removing keys on the returned bundle
 * does not touch the cache. When convertToNullIfInvalid gives null, Bundle.EMPTY is returned and
 * the next call asks the controller again.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class SessionMetadataHolder extends SessionHolderBase {

    public SessionMetadataHolder(Context context, SessionTokenHolder sessionInfo) {
        super(context, sessionInfo);
    }

    @Override
    public final Bundle getMetadata() {
        if (this.cachedSessionInfo != null) {
            return new Bundle(this.cachedSessionInfo);
        }
        Bundle sessionInfo = this.controller.getSessionInfo();
        this.cachedSessionInfo = BundleUtils2.convertToNullIfInvalid(sessionInfo);
        return this.cachedSessionInfo == null ? Bundle.EMPTY : new Bundle(this.cachedSessionInfo);
    }
}
