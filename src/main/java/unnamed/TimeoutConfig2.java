/*
 * Holds a singleton instance and a 15000 ms maximum async timeout.
 */
package unnamed;

public final class TimeoutConfig2 {

    public static final TimeoutConfig2 INSTANCE = new TimeoutConfig2();
    public static final long MaximumAsyncTimeoutMillis = 15000;
}
