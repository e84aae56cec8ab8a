/*
 * Singleton holder exposing one shared INSTANCE and an int $stable constant.
 */
package unnamed;

public final class EmptyHolder {
    public static final int $stable = 8;
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
