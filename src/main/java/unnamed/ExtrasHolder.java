/*
 * Holds three public flags and an extras Bundle that starts as the shared Bundle.EMPTY instead of
 * null.
 */
package unnamed;

import android.os.Bundle;

public final class ExtrasHolder {
    public boolean cached;
    public boolean restored;
    public boolean dirty;
    public Bundle extras;

    public ExtrasHolder() {
        this.extras = Bundle.EMPTY;
    }
}
