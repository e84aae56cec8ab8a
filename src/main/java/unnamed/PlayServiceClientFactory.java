/*
 * A Play services client builder that creates a PlayServiceClient from the context, the looper,
 * the client settings, the connection callbacks and the failure listener passed to buildClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

public final class PlayServiceClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final ConnectionHandler buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        ClientOptions options = (ClientOptions) obj;
        return new PlayServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
