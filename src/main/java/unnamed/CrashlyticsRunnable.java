/*
 * A Runnable that carries a CrashlyticsCore, a key and a value, and when run passes all three to
 * one of two static CrashlyticsCore methods chosen by kind.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsRunnable implements Runnable {
    public final int kind;
    public final CrashlyticsCore core;
    public final String key;
    public final String value;

    public CrashlyticsRunnable(CrashlyticsCore core, String key, String value, int kind) {
        this.kind = kind;
        this.core = core;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        final CrashlyticsCore core = this.core;
        final String key = this.key;
        final String value = this.value;

        // Kind 0 goes to g and any other value goes to k; the fields are copied into locals first
        // and passed on unchanged.
        switch (kind) {
            case 0:
                CrashlyticsCore.g(core, key, value);
                return;
            default:
                CrashlyticsCore.k(core, key, value);
                return;
        }
    }
}
