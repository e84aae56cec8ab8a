/*
 * Holds one shared instance and a static Lock built with argument 4.
 */
package unnamed;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
    public static final Lock lock = new Lock(4);
}
