/*
 * Keeps the application Context obtained from the given Context, plus a new BackendRegistry, and
 * rejects a null argument.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;
    public final BackendRegistry store;

    public AppContextHolder(final Context context) {
        this.store = new BackendRegistry();
        ArgumentChecks.checkArgument(context != null, "Context cannot be null");
        this.context = context.getApplicationContext();
    }
}
