/*
 * Exposes one shared im6, built with a null eo2 argument, through INSTANCE.
 */
package unnamed;

public final class DefaultInstance extends im6 {
    public static final int $stable = 0;
    public static final DefaultInstance INSTANCE = new DefaultInstance(null);

    public DefaultInstance(eo2 marker) {
        super(marker);
    }
}
