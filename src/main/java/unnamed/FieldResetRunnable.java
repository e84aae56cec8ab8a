/*
 * Runnable that acts on a holder in one of two ways chosen by mode: mode 0 copies pendingValue
 * into value, and any other mode clears pendingValue.
 */
package unnamed;

import java.util.Objects;

public final class FieldResetRunnable implements Runnable {
    public final int mode;
    public final PendingValueHolder target;

    public FieldResetRunnable(PendingValueHolder target, int mode) {
        this.mode = mode;
        // Both branches require a non-null target; only the mode differs.
        if(mode == 0) {
            Objects.requireNonNull(target);
            this.target = target;
            return;
        }
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        PendingValueHolder target = this.target;
        switch (mode) {
            case 0:
                target.value = target.pendingValue;
                return;
            default:
                target.pendingValue = null;
                return;
        }
    }
}
