/*
 * Holds whether something was cancelled, together with an optional cause, and offers two shared
 * instances that have no cause.
 */
package unnamed;

public final class Cancellation {
    public final boolean cancelled;
    public static Cancellation FALSE;
    public static Cancellation TRUE;
    public final Throwable cause;

    static {
        // When FutureSupport.GENERATE_CANCELLATION_CAUSES is set, both shared instances stay null;
        // otherwise each is built once here with a null cause.
        if(FutureSupport.GENERATE_CANCELLATION_CAUSES) {
            Cancellation.TRUE = null;
            Cancellation.FALSE = null;
        } else {
            Cancellation.FALSE = new Cancellation(null, false);
            Cancellation.TRUE = new Cancellation(null, true);
        }
    }

    public Cancellation(Throwable cause, boolean cancelled) {
        this.cancelled = cancelled;
        this.cause = cause;
    }
}
