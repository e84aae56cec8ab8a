/*
 * Exposes one shared INSTANCE that has no fields or behaviour.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
