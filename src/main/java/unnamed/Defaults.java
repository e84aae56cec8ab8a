/*
 * Provides a shared Defaults instance and re-exports DefaultOptions.INSTANCE as a constant.
 */
package unnamed;

public final class Defaults {

    public static final Defaults DEFAULT_INSTANCE = new Defaults();

    public static final DefaultOptions DEFAULT_OPTIONS = DefaultOptions.INSTANCE;
}
