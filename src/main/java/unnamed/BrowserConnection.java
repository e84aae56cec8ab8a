/*
 * Records one connected media browser client: its package, pid and uid, a RootInfoHolder built
 * from the same three values, its callbacks and a subscriptions map that starts empty.
 */
package unnamed;

import android.os.IBinder;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import java.util.HashMap;

public final class BrowserConnection implements IBinder.DeathRecipient {
    public final MediaBrowserServiceCompat service;
    public final HashMap subscriptions;
    public final String pkg;
    public final int pid;
    public final int uid;
    public final RootInfoHolder browserInfo;
    public final androidx.media3.session.legacy.s callbacks;

    public BrowserConnection(MediaBrowserServiceCompat mediaBrowserServiceCompat, String str, int i, int i2, androidx.media3.session.legacy.t tVar) {
        this.service = mediaBrowserServiceCompat;
        this.subscriptions = new HashMap();
        this.pkg = str;
        this.pid = i;
        this.uid = i2;
        this.browserInfo = new RootInfoHolder(str, i, i2);
        this.callbacks = tVar;
    }

    /**
     * Binder calls this when the client's process dies; the work is posted as a DispatchRunnable5
     * with code 15 through the service's g field instead of being done here.
     */
    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        this.service.g.post(new DispatchRunnable5(this, 15));
    }
}
