/*
 * Wraps an optional CancellationException as a cause and offers two shared instances whose cause
 * is null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationHolder {
    public static CancellationHolder CANCELLED;
    public static CancellationHolder CANCELLED_DEBUG;
    /**
     * Null for the shared instances; otherwise it is whatever exception the constructor received.
     */
    public final Throwable cause;

    // Shared instances are only created when the flag is off.
    static {
        if (DebugFlags.enabled) {
            CANCELLED = null;
            CANCELLED_DEBUG = null;
        } else {
            CANCELLED = new CancellationHolder(null);
            CANCELLED_DEBUG = new CancellationHolder(null);
        }
    }

    public CancellationHolder(CancellationException exception) {
        this.cause = exception;
    }
}
