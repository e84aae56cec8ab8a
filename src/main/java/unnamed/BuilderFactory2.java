/*
 * Static factory that returns a new ConfigBuilder on each call.
 */
package unnamed;

public final class BuilderFactory2 {
    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }
}
