/*
 * Fills any unset scheduler or looper with a default (a new DefaultScheduler or the main looper),
 * then constructs an Engine from both.
 */
package unnamed;

import android.os.Looper;

public class Builder {
    public Scheduler scheduler;
    public Looper looper;


    public final Engine build() {
        if (this.scheduler == null) {
            this.scheduler = new DefaultScheduler();
        }

        if (this.looper == null) {
            this.looper = Looper.getMainLooper();
        }

        return new Engine(this.scheduler, this.looper);
    }
}
