/*
 * Defines a timeout mode getter, a 15000 ms async limit and a shared companion instance.
 */
package unnamed;

public interface AsyncTimeoutConfig {
    public static final long MaximumAsyncTimeoutMillis = 15000L;

    public static final AsyncTimeoutConfig2 Companion = AsyncTimeoutConfig2.INSTANCE;

    int timeoutMode();

}
