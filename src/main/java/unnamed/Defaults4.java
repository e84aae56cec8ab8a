/*
 * Holds one shared DefaultFactory, created when the class initializes.
 */
package unnamed;

public abstract class Defaults4 {
    public static final DefaultFactory DEFAULT_INSTANCE = new DefaultFactory();
}
