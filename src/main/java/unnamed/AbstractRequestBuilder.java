/*
 * Holds the inputs of a request made against a SessionHost: the application context, the session,
 * a callback and listener, two Bundles and three element lists. The constructor checks its
 * arguments first. It then sets every other field to a fixed default: an empty name, new empty
 * Bundles, empty element lists and both flags true.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractRequestBuilder {
    public static final AtomicReference activeInstance = new AtomicReference(null);
    public final Context context;
    public final SessionHost session;
    public final String name;
    public SessionCallback callback;
    public final Bundle extras;
    public final Bundle options;
    public final ImmutableElementList items;
    public ImmutableElementList pendingItems;
    public final boolean enabled;
    public final boolean visible;
    public final ImmutableElementList retainedItems;
    public SessionListener listener;

    public AbstractRequestBuilder(Context context, SessionHost session, SessionCallback callback) {
        // Stores the application context, not the one passed in. A null context argument throws at
        // getApplicationContext before checkNotNull runs.
        this.context = ArgumentChecks.checkNotNull(context.getApplicationContext());
        this.session = ArgumentChecks.checkNotNull(session);
        // The session must report canAdvertiseSession() as true, as checkArgument requires.
        ArgumentChecks.checkArgument(session.canAdvertiseSession());
        this.name = "";
        this.callback = callback;
        this.extras = new Bundle();
        this.options = new Bundle();
        this.items = ImmutableElementList.of();
        this.pendingItems = ImmutableElementList.of();
        this.enabled = true;
        this.visible = true;
        this.retainedItems = ImmutableElementList.of();
    }
}
