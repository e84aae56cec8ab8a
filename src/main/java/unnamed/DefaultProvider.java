/*
 * A single shared Provider instance with no state, reached through INSTANCE.
 */
package unnamed;

public final class DefaultProvider implements Provider {
    public static final int $stable = 0;
    public static final DefaultProvider INSTANCE;

    static {
        INSTANCE = new DefaultProvider();
    }
}
