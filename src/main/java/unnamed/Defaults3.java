/*
 * Holds a single DefaultValue instance, created at class load and shared.
 */
package unnamed;

public abstract class Defaults3 {
    public static final DefaultValue DEFAULT_INSTANCE = new DefaultValue();
}
