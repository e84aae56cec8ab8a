/*
 * Starts the held Intent for a result with request code 2 through the navigation host; when the
 * intent is null, launchIntent does nothing.
 */
package unnamed;

import android.content.Intent;

public final class ActivityLaunchAction extends PendingRedirect {
    public final Intent intent;
    public final NavigationHost host;

    public ActivityLaunchAction(Intent intent, NavigationHost host) {
        super();
        this.intent = intent;
        this.host = host;
    }

    @Override
    public final void launchIntent() {
        Intent pending;
        if (this.intent != null) {
            pending = this.intent;
            // Whatever handles activity results must check request code 2 to pick up this launch.
            this.host.startActivityForResult(pending, 2);
        }
    }
}
