/*
 * Client builder that creates a GmsServiceClient from the context, looper, settings and the two
 * connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class GmsClientFactory extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final ConnectionHandler a(Context context, Looper looper, ClientSettings clientSettings, Object obj, ProgressListener2 callbacks, ConnectionFailedListener failedListener) {
        // the options are only type-checked, not used
        ClientOptions options = (ClientOptions) obj;
        // The cast just above throws ClassCastException if obj is not a ClientOptions.
        return new GmsServiceClient(context, looper, clientSettings, callbacks, failedListener);
    }
}
