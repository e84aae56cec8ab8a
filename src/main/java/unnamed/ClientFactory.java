/*
 * Static factory that creates a new ApiClientImpl on each call; the one-argument form passes
 * ClientOptions.DEFAULT.
 */
package unnamed;

import android.content.Context;

public abstract class ClientFactory {
    public static ApiClient getClient(Context context) {
        return getClient(context, ClientOptions.DEFAULT);
    }

    public static ApiClient getClient(Context context, ClientOptions options) {
        return new ApiClientImpl(context, options);
    }
}
