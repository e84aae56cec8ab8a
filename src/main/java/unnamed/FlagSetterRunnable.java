/*
 * Runnable that sets a shared AtomicBoolean to true when run, keeping a mode value alongside the
 * flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterRunnable implements Runnable {
    public final int mode;


    public final AtomicBoolean flag;

    public FlagSetterRunnable(AtomicBoolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AtomicBoolean flag = this.flag;
        // Mode 0 and every other mode run the same statement, so the mode never changes the
        // outcome.
        switch (mode) {
            case 0:
                flag.set(true);
                return;
            default:
                flag.set(true);
                return;
        }
    }
}
