/*
 * Holds no state; it only exposes one shared INSTANCE and a constant.
 */
package unnamed;

public final class NoOpHolder {
    public static final int $stable = 0;
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
